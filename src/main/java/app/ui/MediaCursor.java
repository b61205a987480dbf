package app.ui;

import android.database.ContentObserver;

import java.util.HashMap;

/**
 * A list of media items over a cursor. The device-media form names its calls getItem, getExtras
 * and requery, the chat-media form getMediaItem, getItemState and refresh: each pair is one call,
 * and each cursor implements one name of it.
 */
public interface MediaCursor {
    int getCount();

    boolean isEmpty();

    void close();

    void registerContentObserver(ContentObserver observer);

    void unregisterContentObserver(ContentObserver observer);

    default GalleryMediaItem getItem(int position) {
        return getMediaItem(position);
    }

    default GalleryMediaItem getMediaItem(int position) {
        return getItem(position);
    }

    /** The items read so far, by position. */
    default HashMap getExtras() {
        return getItemState();
    }

    default HashMap getItemState() {
        return getExtras();
    }

    /** Reads the items again. */
    default void requery() {
        refresh();
    }

    default void refresh() {
        requery();
    }
}
