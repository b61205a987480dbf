/*
 * One shared TextProvider instance, and the private constructor prevents others from being made.
 */
package app.ui;

public final class EmptyTextProvider implements TextProvider {
    public static final EmptyTextProvider INSTANCE = new EmptyTextProvider();

    private EmptyTextProvider() {
    }
}
