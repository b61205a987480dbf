package app.ui;

public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
