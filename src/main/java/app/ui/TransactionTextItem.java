/*
 * Row carrying a message whose text, spans and jids FormattedTextHolder formats into linked text.
 */
package app.ui;

public class TransactionTextItem extends ListItem {
    public MediaMessage transaction;

    public TransactionTextItem() {
        super(205);
    }
}
