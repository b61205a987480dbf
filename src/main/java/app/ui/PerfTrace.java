package app.ui;

import android.os.Trace;

/** Opens a trace section; LayoutTrace.end closes it. */
public final class PerfTrace {
    public static void begin(String name, Object arg) {
        Trace.beginSection(arg == null ? name : name + arg);
    }
}
