/*
 * Holds start and end node refs; its text comes from RefTextProvider.
 */
package app.ui;

public final class RefPair implements TextHolder {
    public NodeRef startRef;
    public NodeRef endRef;

    @Override
    public TextProvider getTextProvider() {
        return RefTextProvider.INSTANCE;
    }
}
