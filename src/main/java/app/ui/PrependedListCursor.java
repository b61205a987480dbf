/*
 * Presents a list of extra items followed by the wrapped cursor's items as one MediaCursor. Count,
 * emptiness and item lookup account for both parts. Extras, requery, close and content observers
 * go straight to the wrapped cursor.
 */
package app.ui;

import android.database.ContentObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Wrapper for a cursor that makes it possible to prepend other items.
 */

public class PrependedListCursor implements MediaCursor {

    public final MediaCursor cursor;
    public final List extraItems;

    public PrependedListCursor(MediaCursor mediaCursor, List prependItems) {
        cursor = mediaCursor;
        extraItems = prependItems;
    }

    @Override
    public HashMap getExtras() {
        return cursor.getExtras();
    }

    @Override
    public GalleryMediaItem getItem(int i) {
        // Example: with 2 extra items, index 1 is extra item 1, and index 4 is cursor item 4 - 2 =
        // 2.
        return i < extraItems.size() ? (GalleryMediaItem) extraItems.get(i) : cursor.getItem(i - extraItems.size());
    }

    @Override
    public void requery() {
        // Only the wrapped cursor is refreshed; the extra list stays as given.
        cursor.requery();
    }

    @Override
    public void close() {
        cursor.close();
    }

    @Override
    public int getCount() {
        return cursor.getCount() + extraItems.size();
    }

    @Override
    public boolean isEmpty() {
        // Empty only when both the cursor and the extra list are empty.
        return cursor.isEmpty() && extraItems.isEmpty();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        cursor.registerContentObserver(observer);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }
}
