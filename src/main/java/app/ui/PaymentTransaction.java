package app.ui;

/**
 * One payment as the payment store holds it: a sent or received payment, or a request for one.
 */
public class PaymentTransaction {
    public static final int TYPE_SENT = 1;
    public static final int TYPE_RECEIVED = 2;
    /** A request this user sent; it can be cancelled while pending. */
    public static final int TYPE_REQUEST_SENT = 3;
    /** A request to this user; it can be declined while pending. */
    public static final int TYPE_REQUEST_RECEIVED = 4;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_DECLINED = 2;
    public static final int STATUS_CANCELLED = 3;

    public final int type;
    /** The other party's name. */
    public final String peer;
    public final String amount;
    public final long timestamp;
    public int status;
    /** A row still being loaded, shown as a shimmer. */
    public boolean isPlaceholder;
    /** The message that came with the payment; null when none. */
    public MediaMessage note;

    public PaymentTransaction(int type, String peer, String amount, long timestamp, int status) {
        this.type = type;
        this.peer = peer;
        this.amount = amount;
        this.timestamp = timestamp;
        this.status = status;
    }

    public boolean isRequest() {
        return type == TYPE_REQUEST_SENT || type == TYPE_REQUEST_RECEIVED;
    }

    /** A pending request this user sent, which the user can still cancel. */
    public boolean isCancelable() {
        return type == TYPE_REQUEST_SENT && status == STATUS_PENDING;
    }
}
