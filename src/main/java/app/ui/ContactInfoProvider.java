package app.ui;

/**
 * Looks up contacts in the contact store.
 */
public class ContactInfoProvider {
    private static final ContactInfoProvider INSTANCE = new ContactInfoProvider(ContactStore.getInstance());

    public final ContactStore contactStore;

    public ContactInfoProvider(ContactStore contactStore) {
        this.contactStore = contactStore;
    }

    public static ContactInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The store's entry for the chat; never null. */
    public ChatInfo getContact(ChatKey chatKey) {
        return contactStore.getChatInfo(chatKey);
    }
}
