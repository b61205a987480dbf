/*
 * Creates gallery cursors that list a fixed set of items ahead of the media query results. The
 * storage, database, preference, cache and gallery helpers are taken from their shared instances
 * at construction. Each createCursor call builds a fresh query and wraps its cursor in a
 * PrependedListCursor.
 */
package app.ui;

import java.util.List;
import java.util.Objects;

/**
 * Creates media cursors with the given items prepended.
 */

public class CameraMediaCursorFactory
        implements MediaCursorFactory {
    public final MediaStorage mediaSource;
    public final DatabaseConfig sourceConfig;
    public final KeyValueStore dbHelper;
    public final ThumbCache thumbCache;
    public final StorageUtils mediaStore;
    public final GalleryUtils mediaStoreUtil;
    public final List items;

    public CameraMediaCursorFactory(List list) {
        this.mediaSource = MediaStorage.INSTANCE;
        DatabaseConfig config = DatabaseConfig.instance;
        // Construction throws NullPointerException if DatabaseConfig.instance is not yet set.
        Objects.requireNonNull(config);
        this.sourceConfig = config;
        this.dbHelper = KeyValueStore.getInstance();
        this.thumbCache = ThumbCache.getInstance();
        this.mediaStore = StorageUtils.getInstance();
        this.mediaStoreUtil = GalleryUtils.getInstance();
        this.items = list;
    }

    @Override
    public MediaCursor createCursor(boolean limited) {
        CursorQuery query;
        // An unlimited query is simply unfiltered. A limited one sets fixed filter, media-mask and
        // sort codes and leaves the bucket unset.
        if (!limited) {
            query = new CursorQuery();
            query.unfiltered = true;
        } else {
            query = new CursorQuery();
            query.filterType = 2;
            query.mediaMask = 7;
            query.sortMode = 2;
            query.bucketId = null;
        }
        return new PrependedListCursor(
                MediaCursors.create(this.mediaSource, this.sourceConfig, this.dbHelper, this.thumbCache, this.mediaStore, this.mediaStoreUtil, query), this.items);
    }
}
