/*
 * The favourites tab of the GIF picker. It uses the shared recents and favourites GifStore
 * instances, a main-thread handler, and the image loader's fetcher. When its view is created, it
 * registers a FavoritesPageCallback with the favourites store, so each GifStore.add on that store
 * reaches this page.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * The GIF picker's tab of the favourited GIFs; it reloads when the favourites change.
 */
public class FavoriteGifsPage extends GifPickerPage {
    public final GifImageLoader imageLoader;
    public final MediaFetcher gifCache;
    public final MediaFetcher mediaManager;
    public final Handler threadUtils = new Handler(Looper.getMainLooper());
    public final GifStore gifStore = GifStore.recents();
    public final GifStore favoritesStore = GifStore.favorites();
    public final Context systemServices;
    /**
     * This is the same instance as favoritesStore. It is the store that onCreateView registers the
     * observer with.
     */
    public final GifStore observable = favoritesStore;
    public final FavoriteGifsObserver observer = new FavoritesPageCallback(this);

    public FavoriteGifsPage(Activity activity, EphemeralController strings, SearchResultListener callbacks, GifImageLoader imageLoader) {
        super(activity, activity.getLayoutInflater(), strings, callbacks);
        this.imageLoader = imageLoader;
        // Both fetcher fields take the loader's single fetcher, so the page and its loader go
        // through one MediaFetcher.
        this.gifCache = imageLoader.fetcher;
        this.mediaManager = imageLoader.fetcher;
        this.systemServices = activity;
    }

    @Override
    public View onCreateView(ViewGroup container, int i) {
        // Registration happens on every view creation, before the superclass builds the views.
        observable.register(observer);
        return super.onCreateView(container, i);
    }
}
