package app.ui;

import android.app.Activity;

/**
 * A GIF tab of one category: its title is its query.
 */
public class CategoryGifsPage extends GifQueryPage {
    public final String title;

    public CategoryGifsPage(Activity activity, EphemeralController strings, SearchResultListener callbacks, GifImageLoader imageLoader, GifProviderClient searchService, String title) {
        super(activity, strings, callbacks, imageLoader, searchService);
        this.title = title;
    }

    @Override
    public String getQuery() {
        return title;
    }
}
