/*
 * Turns a transaction into one sentence by picking a string resource for its type and filling it
 * with the amount and the peer.
 */
package app.ui;

import com.zalbelia.R;

/**
 * The line that tells what a transaction was: who paid or asked whom, and how much.
 */
public class TransactionFormatter {
    public final EphemeralController locale;

    public TransactionFormatter(EphemeralController locale) {
        this.locale = locale;
    }

    public String getDescription(PaymentTransaction transaction) {
        int id;
        switch (transaction.type) {
            case PaymentTransaction.TYPE_SENT:
                id = R.string.payments_sent;
                break;
            case PaymentTransaction.TYPE_RECEIVED:
                id = R.string.payments_received;
                break;
            case PaymentTransaction.TYPE_REQUEST_SENT:
                id = R.string.payments_request_sent;
                break;
            default:
                // Any type other than the three above is treated as a request received.
                id = R.string.payments_request_received;
        }
        // The amount is the first format argument and the peer the second.
        return locale.formatString(id, transaction.amount, transaction.peer);
    }
}
