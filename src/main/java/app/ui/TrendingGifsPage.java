package app.ui;

import android.app.Activity;

/**
 * A GIF tab of the provider's GIFs for the empty query.
 */
public class TrendingGifsPage extends GifQueryPage {
    public TrendingGifsPage(Activity activity, EphemeralController strings, SearchResultListener callbacks, GifImageLoader imageLoader, GifProviderClient searchService) {
        super(activity, strings, callbacks, imageLoader, searchService);
    }

    @Override
    public String getQuery() {
        return "";
    }
}
