/*
 * A vertical row that inflates its layout into itself and keeps the title and date views from it.
 * It also builds a locale controller and a formatter that uses that same controller for the row's
 * description.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * One transaction's row: what it was and when, with a divider below.
 */
public class TransactionRowView extends LinearLayout {
    public final Context context;
    public final TextView titleView;
    public final TextView dateView;
    public final EphemeralController whatsAppLocale;
    public final TransactionFormatter formatter;

    public TransactionRowView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children become this row's children, and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.payment_transaction_row, this, true);
        titleView = findViewById(R.id.title);
        dateView = findViewById(R.id.date);
        whatsAppLocale = new EphemeralController(context);
        formatter = new TransactionFormatter(whatsAppLocale);
    }
}
