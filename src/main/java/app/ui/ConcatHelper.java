package app.ui;

public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
