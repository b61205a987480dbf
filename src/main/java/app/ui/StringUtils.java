package app.ui;

/**
 * Small helpers: stored settings and text views.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static void putBoolean(KeyValueStore store, String key, boolean value) {
        store.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(KeyValueStore store, String key, int value) {
        store.sharedPreferences.edit().putInt(key, value).apply();
    }

    /** Empties the text view before new text is set. */
    public static void resetText(android.widget.TextView textView) {
        textView.setText("");
    }
}
