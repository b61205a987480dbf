/*
 * Wraps a database cursor over a chat's media messages and turns its rows into MessageMediaItem
 * objects on demand, caching them by position. ensureCursor must run before items are served;
 * until then getCount is 0 and getMediaItem returns null. refresh re-runs the query into the
 * existing wrapper and empties the cache, so old positions are rebuilt. For a
 * FilteredMediaCursorAdapter instance, queryCursor builds a search cursor instead of the plain
 * chat query.
 */
package app.ui;

import android.database.AbstractCursor;
import android.database.ContentObserver;
import android.database.Cursor;

import com.whatsapp.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MediaCursorAdapter implements MediaCursor {
    public final MediaMessageStore messageStore;
    public final ContactStore contactStore;
    public final ChatKey chatJid;
    public final CursorOptions cursorOptions;
    public final KeyValueStore viewFactory;
    public MediaCursorWrapper cursor;
    /**
     * Maps adapter positions to built items. It is cleared on every refresh because the cached
     * positions refer to the previous query's rows.
     */
    public final Map itemCache = new HashMap();

    public MediaCursorAdapter(final KeyValueStore viewFactory, final ContactStore contactStore, final MediaMessageStore messageStore, final CursorOptions options, final ChatKey chatJID) {
        this.viewFactory = viewFactory;
        this.contactStore = contactStore;
        this.messageStore = messageStore;
        this.cursorOptions = options;
        this.chatJid = chatJID;
    }

    /**
     * Searches for FilteredMediaCursorAdapter instances. Otherwise it queries the chat's media
     * messages with the chat's row id as the only bound argument, inside a session that the try
     * block closes after rawQuery has returned.
     */
    public Cursor queryCursor() {
        if (this instanceof FilteredMediaCursorAdapter) {
            final FilteredMediaCursorAdapter self = (FilteredMediaCursorAdapter) this;
            return MediaMessageStore.createCursor(self.searchStore, self.searchChat, self.searchTerms, self.searchOptions);
        }
        final MediaMessageStore store = this.messageStore;
        final ChatKey chat = this.chatJid;
        // The plain query needs a non-null chat, and checkNotNull rejects a null one before the
        // store is touched.
        Preconditions.checkNotNull(chat);
        Log.i("mediamsgstore/getMediaMessagesCursor:" + chat);
        try (DatabaseSession session = store.databaseHelper.getReadableSession()) {
            return session.db.rawQuery(SqlQueries.MEDIA_MESSAGES, new String[]{String.valueOf(store.chatStore.getRowId(chat))});
        }
    }

    @Override
    public MessageMediaItem getMediaItem(int position) {
        MessageMediaItem item = (MessageMediaItem) this.itemCache.get(position);
        // A cache hit returns without locking. With no cursor yet, the cache is still empty, so
        // this returns null.
        if (this.cursor == null || item != null) return item;
        // The lock keeps one thread from moving the shared cursor while another reads its row, so
        // each row read belongs to the requested position.
        synchronized (this) {
            if (this.cursor.moveToPosition(position)) {
                final MediaCursorWrapper cursorWrapper = this.cursor;
                final KeyValueStore viewFactory = this.viewFactory;
                final CursorOptions cursorOptions = this.cursorOptions;
                final CursorRow row = cursorWrapper.getRow();
                Preconditions.checkNotNull(row);
                item = MediaThumbnails.createMediaItem(row, viewFactory, cursorOptions);
            } else {
                item = null;
            }
            // A position the cursor cannot reach yields null, which is not cached, so a later call
            // tries again.
            if (item != null) {
                this.itemCache.put(position, item);
            }
            return item;
        }
    }

    /**
     * Creates the wrapper only once; later calls keep the existing cursor until close.
     */
    public void ensureCursor() {
        if (this.cursor == null) {
            this.cursor = new MediaCursorWrapper(this.contactStore, this.chatJid, this.queryCursor(), false);
        }
    }

    @Override
    public HashMap getItemState() {
        return new HashMap();
    }

    @Override
    public void refresh() {
        final MediaCursorWrapper wrapper = this.cursor;
        if (wrapper != null) {
            // The new cursor is queried before the old one is closed. Resetting position to -1
            // puts the wrapper before its first row, as a freshly opened cursor would be.
            final Cursor newCursor = this.queryCursor();
            wrapper.cursor.close();
            wrapper.cursor = newCursor;
            wrapper.position = -1;
            wrapper.moveToPosition(-1);
        }
        // The cache is cleared even when no cursor exists yet.
        this.itemCache.clear();
    }

    @Override
    public void close() {
        final AbstractCursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public int getCount() {
        final AbstractCursor cursor = this.cursor;
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }

    @Override
    public boolean isEmpty() {
        return this.getCount() == 0;
    }

    @Override
    public void registerContentObserver(final ContentObserver contentObserver) {
        final AbstractCursor cursor = this.cursor;
        if (cursor != null) {
            cursor.registerContentObserver(contentObserver);
        }
    }

    @Override
    public void unregisterContentObserver(final ContentObserver contentObserver) {
        final AbstractCursor cursor = this.cursor;
        if (cursor != null) {
            cursor.unregisterContentObserver(contentObserver);
        }
    }
}
