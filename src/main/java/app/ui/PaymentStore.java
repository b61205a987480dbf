/*
 * Keeps payment data in memory behind one lock: each method is synchronized on the store, and the
 * getters hand back copies of the lists so that callers can loop over them without holding the
 * lock. The shared instance lasts as long as App.instance stays the same.
 */
package app.ui;

import com.zalbelia.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's payments, held in memory for the run of the app: transactions newest first, the
 * notices and the payment methods.
 */
public class PaymentStore {
    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    public static PaymentStore instance;

    public final App app;
    public final List<PaymentTransaction> transactions = new ArrayList<>();
    public final List<PaymentNoticeItem> notices = new ArrayList<>();
    public final List<PaymentMethod> methods = new ArrayList<>();

    public PaymentStore(App app) {
        this.app = app;
    }

    public static synchronized PaymentStore getInstance() {
        // A new App instance gets a new, empty store, and the earlier data is dropped.
        if (instance == null || instance.app != App.instance) {
            instance = new PaymentStore(App.instance);
        }
        return instance;
    }

    public synchronized void addTransaction(PaymentTransaction transaction) {
        int i = 0;
        // Skips every entry as new as or newer than the new one, so ties go after earlier entries;
        // e.g. timestamps 30,20,10 plus 20 gives index 2, so 30,20,20,10.
        while (i < transactions.size() && transactions.get(i).timestamp >= transaction.timestamp) {
            i++;
        }
        transactions.add(i, transaction);
    }

    public synchronized List<PaymentTransaction> getTransactions() {
        // Copies the list but not the transactions, so setStatus changes objects that the copies
        // share.
        return new ArrayList<>(transactions);
    }

    public synchronized void setStatus(PaymentTransaction transaction, int status) {
        transaction.status = status;
    }

    /** A notice with a warning message shows it in its warning area. */
    public synchronized void addNotice(String title, String subtitle, String message) {
        PaymentNoticeItem notice = new PaymentNoticeItem();
        notice.title = title;
        notice.subtitle = subtitle;
        notice.message = message;
        notice.showWarning = message != null;
        notice.iconResId = com.zalbelia.R.drawable.ic_payment_warning;
        notice.iconColor = com.zalbelia.R.color.payment_warning;
        notices.add(notice);
    }

    public synchronized List<PaymentNoticeItem> getNotices() {
        return new ArrayList<>(notices);
    }

    public synchronized void addMethod(String name, String detail, boolean isDefault) {
        methods.add(new PaymentMethod(name, detail, isDefault));
    }

    public synchronized void removeMethod(PaymentMethod method) {
        // PaymentMethod defines no equals, so this removes that exact object; a method not in the
        // list is ignored.
        methods.remove(method);
    }

    public synchronized List<PaymentMethod> getMethods() {
        return new ArrayList<>(methods);
    }

    /** A card or account to pay with. */
    public static class PaymentMethod {
        public final String name;
        public final String detail;
        /** The default method, which cannot be removed. */
        public final boolean isDefault;

        public PaymentMethod(String name, String detail, boolean isDefault) {
            this.name = name;
            this.detail = detail;
            this.isDefault = isDefault;
        }
    }
}
