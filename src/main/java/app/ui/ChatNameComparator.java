package app.ui;

/**
 * Orders chats by their shown name.
 */
public class ChatNameComparator extends ContactNameComparator {
    public ChatNameComparator(EphemeralController locale) {
        super(new ContactFilter(locale), locale);
    }
}
