/*
 * A single shared TextProvider; its constructor is private, so use INSTANCE.
 */
package app.ui;

public final class RefTextProvider implements TextProvider {
    public static final RefTextProvider INSTANCE = new RefTextProvider();

    private RefTextProvider() {
    }
}
