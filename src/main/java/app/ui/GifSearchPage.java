package app.ui;

import android.app.Activity;

/**
 * The GIF picker's search tab: the provider's GIFs for the typed query.
 */
public class GifSearchPage extends GifQueryPage {
    public String query = "";

    public GifSearchPage(Activity activity, EphemeralController strings, SearchResultListener callbacks, GifImageLoader imageLoader, GifProviderClient searchService) {
        super(activity, strings, callbacks, imageLoader, searchService);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
