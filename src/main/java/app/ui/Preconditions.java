/*
 * Static checks that throw at once when a reference is null or a condition is false. checkNotNull
 * returns its argument, so it can wrap a value inside an expression.
 */
package app.ui;

/**
 * Argument and state checks that throw at once.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Unlike checkNotNull, this fails with an AssertionError rather than a NullPointerException.
     */
    public static void assertNotNull(Object reference) {
        if (reference == null) {
            throw new AssertionError("unexpected null");
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
