package app.ui;

import java.util.ArrayList;

/**
 * Search terms: the words of a query, lower-cased in the app's locale.
 */
public final class SearchFilter {
    private SearchFilter() {
    }

    /** The query's words; never null, empty for a blank query. */
    public static ArrayList parseTerms(String query, EphemeralController locale) {
        ArrayList terms = new ArrayList();
        if (query != null) {
            for (String word : query.trim().toLowerCase(locale.getLocale()).split("\\s+")) {
                if (!word.isEmpty()) {
                    terms.add(word);
                }
            }
        }
        return terms;
    }

    /** Whether every term starts a word of the text. */
    public static boolean matches(String text, java.util.List terms, EphemeralController locale) {
        if (terms == null || terms.isEmpty()) {
            return true;
        }
        if (text == null) {
            return false;
        }
        ArrayList words = parseTerms(text, locale);
        for (Object term : terms) {
            boolean found = false;
            for (Object word : words) {
                if (((String) word).startsWith((String) term)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
