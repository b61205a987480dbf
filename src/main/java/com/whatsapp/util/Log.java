package com.whatsapp.util;

/**
 * The app's logger: every line goes to android.util.Log under one tag.
 */
public final class Log {
    public static final String TAG = "zalbelia";

    private Log() {
    }

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }

    /** Soft assertion: a false condition is logged with its stack, and the caller goes on. */
    public static void softAssert(boolean condition) {
        if (!condition) {
            android.util.Log.e(TAG, "assertion failed", new AssertionError());
        }
    }
}
