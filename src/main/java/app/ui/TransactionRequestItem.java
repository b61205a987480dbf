package app.ui;

/**
 * visibility defaults to 0, View.VISIBLE, and is applied to the subtitle.
 */
public class TransactionRequestItem extends ListItem {
    public ActionStyle actionStyle;
    public TransactionActionHandler actionHandler;
    public TransactionRequestInfo transactionInfo;
    public String subtitle;
    public int visibility = 0;

    public TransactionRequestItem() {
        super(201);
    }
}
