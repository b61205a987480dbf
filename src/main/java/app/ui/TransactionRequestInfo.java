package app.ui;

/**
 * A payment request and the message that came with it.
 */
public class TransactionRequestInfo {
    public final PaymentTransaction transaction;
    public final MediaMessage media;

    public TransactionRequestInfo(PaymentTransaction transaction, MediaMessage media) {
        this.transaction = transaction;
        this.media = media;
    }
}
