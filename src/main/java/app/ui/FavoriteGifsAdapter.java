/*
 * Holds what the favourites grid needs in order to load. The constructor passes the list,
 * inflater, loader, callbacks and cell size up to GifGridAdapter, which binds the cells. It keeps
 * the stores, fetchers, handler and context for loading.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import java.util.List;

/**
 * The grid of the favourited GIFs, loaded from the favourites store.
 */
public class FavoriteGifsAdapter extends GifGridAdapter {
    public final MediaFetcher gifCache;
    public final MediaFetcher mediaManager;
    public final Handler threadUtils;
    /**
     * This is the store passed as gifStore. It is a different field from gifSource, which gets the
     * favoritesStore argument.
     */
    public final GifStore gifStore;
    public final EphemeralController strings;
    public final Context systemServices;
    /**
     * Typed as the RecentGifsSource interface, which GifStore implements, so the favourites store
     * can feed the same source, filter and adapter path that FavoriteGifsLoadTask takes.
     */
    public final RecentGifsSource gifSource;
    /**
     * Each adapter builds its own filter; no two grids share one.
     */
    public final RecentGifsFilter gifFilter = new RecentGifsFilter();

    public FavoriteGifsAdapter(List<GifEntry> items, GifImageLoader imageLoader, MediaFetcher gifCache, MediaFetcher mediaManager, Handler threadUtils, LayoutInflater inflater, GifStore gifStore, SearchResultListener callbacks, GifStore favoritesStore, EphemeralController strings, Context systemServices, int size) {
        super(items, inflater, imageLoader, callbacks, size);
        this.gifCache = gifCache;
        this.mediaManager = mediaManager;
        this.threadUtils = threadUtils;
        this.gifStore = gifStore;
        this.strings = strings;
        this.systemServices = systemServices;
        this.gifSource = favoritesStore;
    }
}
