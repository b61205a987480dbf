package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * A section of transactions under a header; each row runs the row listener.
 */
public class PaymentTransactionsHolder extends ClickableSectionHolder {
    public final TextView headerView;
    public View.OnClickListener rowListener;

    public PaymentTransactionsHolder(View view) {
        super(view);
        headerView = view.findViewById(R.id.header);
    }
}
