/*
 * Holds the battery state used to decide when background work may run, behind a lazily built
 * shared instance.
 */
package app.ui;

import com.zalbelia.App;

/**
 * Decides when the app's background work may run.
 */
public class WorkManager {
    public static volatile WorkManager instance;

    public final BatteryState batteryState;

    public WorkManager(BatteryState batteryState) {
        this.batteryState = batteryState;
    }

    public static WorkManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (WorkManager.class) {
                if (instance == null) {
                    instance = new WorkManager(new BatteryState(App.instance));
                }
            }
        }
        return instance;
    }
}
