package app.ui;

/**
 * Runs an action on a payment request: it gives the request its new status.
 */
public interface TransactionActionHandler {
    void onAction(PaymentTransaction transaction, int newStatus);
}
