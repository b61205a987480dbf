package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a payment request: its subtitle and, while it can be acted on, its actions.
 */
public class TransactionRequestHolder extends PaymentItemHolder {
    public final TextView subtitleView;
    /** The actions area, GONE until the binder shows it. */
    public final View rootView;
    public final TransactionRequestBinder binder = new TransactionRequestBinder();

    public TransactionRequestHolder(View view) {
        super(view);
        subtitleView = view.findViewById(R.id.subtitle);
        rootView = view.findViewById(R.id.request_actions);
    }
}
