package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery as the last battery broadcast reported it.
 */
public class BatteryState {
    public final Context context;

    public BatteryState(Context context) {
        this.context = context;
    }

    /** False while the battery is low and not charging; true when no report has come yet. */
    public boolean isSufficient() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return true;
        }
        boolean plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        return plugged || !battery.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
    }
}
