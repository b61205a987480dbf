/*
 * GIF picker page for previously sent GIFs that reloads its results whenever the recents store
 * notifies its observer. The observer is registered with the store each time the page's view is
 * created, before the base class builds that view.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The GIF picker's tab of the GIFs sent before; it reloads when one more is sent.
 */
public class RecentGifsPage extends GifPickerPage {
    public final GifImageLoader imageLoader;
    public final GifStore gifSource = GifStore.recents();
    public final RecentGifsFilter gifFilter = new RecentGifsFilter();
    public final GifStore observable = gifSource;
    public final FavoriteGifsObserver observer = new FavoriteGifsObserver() {
        @Override
        public void onChanged() {
            reloadResults();
        }
    };

    public RecentGifsPage(Activity activity, EphemeralController strings, SearchResultListener callbacks, GifImageLoader imageLoader) {
        super(activity, activity.getLayoutInflater(), strings, callbacks);
        this.imageLoader = imageLoader;
    }

    @Override
    public View onCreateView(ViewGroup container, int i) {
        observable.register(observer);
        return super.onCreateView(container, i);
    }
}
