package app.ui;

/**
 * The app's store of message receipts. One app-wide instance.
 */
public class ReceiptStore {
    private static final ReceiptStore INSTANCE = new ReceiptStore();

    public static ReceiptStore getInstance() {
        return INSTANCE;
    }
}
