/*
 * Ends the latest android.os.Trace section opened on the calling thread.
 */
package app.ui;

import android.os.Trace;

public final class LayoutTrace {
    public static void end() {
        Trace.endSection();
    }
}
