package app.ui;

import com.whatsapp.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logInfo(String message, Object value) {
        Log.i(message + value);
    }
}
