package app.ui;

import android.view.View;

/**
 * visibility defaults to View.VISIBLE and is applied to the subtitle.
 */
public class TransactionRequestItem extends ListItem {
    public ActionStyle actionStyle;
    public TransactionActionHandler actionHandler;
    public TransactionRequestInfo transactionInfo;
    public String subtitle;
    public int visibility = View.VISIBLE;

    public TransactionRequestItem() {
        super(201);
    }
}
