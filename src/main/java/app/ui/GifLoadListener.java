package app.ui;

import android.view.View;

/**
 * Shows a GIF page's load state: the progress while loading, then the retry panel after a failure
 * or the no-results text when nothing came.
 */
public class GifLoadListener {
    public final GifPickerPage page;

    public GifLoadListener(GifPickerPage page) {
        this.page = page;
    }

    public void onLoadStateChanged(boolean loaded) {
        // The page's views are gone between onDestroyView and the next onCreateView.
        if (page.progressContainer == null) {
            return;
        }
        GifGridAdapter adapter = (GifGridAdapter) page.getAdapter();
        page.progressContainer.setVisibility(loaded ? View.GONE : View.VISIBLE);
        page.retryPanel.setVisibility(loaded && adapter.failed ? View.VISIBLE : View.GONE);
        page.noResultsView.setVisibility(loaded && !adapter.failed && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
