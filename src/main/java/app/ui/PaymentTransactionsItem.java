package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item for PaymentTransactionsHolder: a header and a section of transactions.
 */
public class PaymentTransactionsItem extends ListItem {
    public View.OnClickListener rowListener;
    public View.OnClickListener clickListener;
    public String header;
    public String title;
    public String subtitle;
    public List<PaymentTransaction> list = new ArrayList<>();

    public PaymentTransactionsItem() {
        super(306);
    }
}
