/*
 * A media cursor adapter for search results. It passes the store, options and chat up to
 * MediaCursorAdapter, and keeps its own references to them along with the search terms, so a
 * search runs over the same chat and options.
 */
package app.ui;

import java.util.ArrayList;

/**
 * The chat's media cursor limited to the items that match a search.
 */
public class FilteredMediaCursorAdapter extends MediaCursorAdapter {
    public final MediaMessageStore searchStore;
    public final ChatKey searchChat;
    /**
     * A raw ArrayList, so the type of each term is not fixed by this class.
     */
    public final ArrayList searchTerms;
    public final CursorOptions searchOptions;

    /**
     * viewFactory is typed KeyValueStore and is used only by the superclass.
     */
    public FilteredMediaCursorAdapter(KeyValueStore viewFactory, ContactStore contactStore, MediaMessageStore messageStore,
            CursorOptions options, ChatKey chat, ArrayList terms) {
        super(viewFactory, contactStore, messageStore, options, chat);
        this.searchStore = messageStore;
        this.searchChat = chat;
        this.searchTerms = terms;
        this.searchOptions = options;
    }
}
