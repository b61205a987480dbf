package app.ui;

import android.os.SystemClock;

import com.whatsapp.util.Log;

/**
 * Measures elapsed time. A named stopwatch starts when it is made; an unnamed one on start().
 */
public class Stopwatch {
    public final String name;
    public long startedAt;
    public long lastCheckpoint;

    public Stopwatch() {
        this.name = null;
    }

    public Stopwatch(String name) {
        this.name = name;
        start();
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
        lastCheckpoint = startedAt;
    }

    public long elapsedMillis() {
        return SystemClock.elapsedRealtime() - startedAt;
    }

    /** Returns the time since the previous checkpoint (or the start), and logs it when named. */
    public long checkpoint() {
        long now = SystemClock.elapsedRealtime();
        long lap = now - lastCheckpoint;
        lastCheckpoint = now;
        if (name != null) {
            Log.i(name + "/checkpoint " + lap + "ms");
        }
        return lap;
    }
}
