package app.ui;

/**
 * String helpers for building log lines, labels and URIs.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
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
