package app.ui;

/**
 * The app's store of channels. One app-wide instance.
 */
public class NewsletterStore {
    private static final NewsletterStore INSTANCE = new NewsletterStore();

    public static NewsletterStore getInstance() {
        return INSTANCE;
    }
}
