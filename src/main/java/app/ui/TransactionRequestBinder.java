/*
 * Binds the actions area of a pending payment request. bindFull shows a decline button and the
 * request's note, while bindCancelled shows the given cancel button instead. Each hides the other
 * button, and a click reports the transaction with its new status to the handler.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.R;

/**
 * Shows a pending request's actions: decline for a request to this user, cancel for one this
 * user sent. A request that is no longer pending keeps its actions hidden.
 */
public class TransactionRequestBinder {
    public void bindFull(View view, TransactionActionHandler handler, PaymentTransaction transaction, MediaMessage media,
                         boolean enabled, ActionStyle style, Button cancelButton) {
        // A request that is not pending returns before touching any view, so the area keeps
        // whatever visibility it already had.
        if (transaction.status != PaymentTransaction.STATUS_PENDING) {
            return;
        }
        cancelButton.setVisibility(View.GONE);
        Button decline = view.findViewById(R.id.request_decline_button);
        bindButton(decline, handler, transaction, PaymentTransaction.STATUS_DECLINED, enabled);
        // With no style the decline button keeps the text colour from its layout.
        if (style != null) {
            decline.setTextColor(ContextCompat.getColor(view.getContext(), style.textColor));
        }
        TextView note = view.findViewById(R.id.request_note);
        // Without a message the note is set to null, which clears text left from an earlier bind.
        note.setText(media != null ? media.getText() : null);
        view.setVisibility(View.VISIBLE);
    }

    public void bindCancelled(View view, TransactionActionHandler handler, PaymentTransaction transaction, boolean enabled,
                              Button cancelButton) {
        if (transaction.status != PaymentTransaction.STATUS_PENDING) {
            return;
        }
        view.findViewById(R.id.request_decline_button).setVisibility(View.GONE);
        bindButton(cancelButton, handler, transaction, PaymentTransaction.STATUS_CANCELLED, enabled);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the button, applies the enabled flag and, on click, hands the transaction and the
     * status fixed here to the handler.
     */
    private static void bindButton(Button button, TransactionActionHandler handler, PaymentTransaction transaction,
                                   int status, boolean enabled) {
        button.setVisibility(View.VISIBLE);
        button.setEnabled(enabled);
        button.setOnClickListener(v -> handler.onAction(transaction, status));
    }
}
