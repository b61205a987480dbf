package app.ui;

public final class AssertUtil {
    private AssertUtil() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
