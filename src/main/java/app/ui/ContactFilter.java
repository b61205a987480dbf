package app.ui;

import java.util.List;

/**
 * Matches contacts against search terms by their shown name.
 */
public class ContactFilter {
    public final EphemeralController locale;

    public ContactFilter(EphemeralController locale) {
        this.locale = locale;
    }

    /** Null or empty terms match all; else every term starts a word of the name, or with numbers on, of the number. */
    public boolean matches(ChatInfo chatInfo, List terms, boolean matchNumber) {
        if (SearchFilter.matches(getDisplayName(chatInfo), terms, locale)) {
            return true;
        }
        return matchNumber && chatInfo.getJid() != null && SearchFilter.matches(chatInfo.getJid().user, terms, locale);
    }

    public String getDisplayName(ChatInfo chatInfo) {
        if (chatInfo.displayName != null && !chatInfo.displayName.isEmpty()) {
            return chatInfo.displayName;
        }
        return chatInfo.getJid() != null ? chatInfo.getJid().user : "";
    }
}
