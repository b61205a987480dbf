/*
 * The base for picker tabs that search the provider. It keeps the search client, the image loader
 * and that loader's fetcher, plus a main-thread handler. Subclasses supply getQuery;
 * GifSearchPage, for example, returns its typed query.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A GIF picker tab that shows the provider's GIFs for its query.
 */
public abstract class GifQueryPage extends GifPickerPage {
    public final GifProviderClient searchService;
    public final GifImageLoader imageLoader;
    public final Handler threadUtils = new Handler(Looper.getMainLooper());
    public final MediaFetcher gifCache;

    public GifQueryPage(Activity activity, EphemeralController strings, SearchResultListener callbacks, GifImageLoader imageLoader, GifProviderClient searchService) {
        super(activity, activity.getLayoutInflater(), strings, callbacks);
        this.imageLoader = imageLoader;
        this.searchService = searchService;
        // Taken from the loader, so the page and the loader use one MediaFetcher.
        this.gifCache = imageLoader.fetcher;
    }

    public abstract String getQuery();
}
