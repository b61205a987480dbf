/*
 * A grid adapter whose items come from GifProviderClient searches. It starts empty. search cancels
 * the previous task's future, builds a GifLoadTask that calls the client, shows the progress state
 * and runs the task; the task later hands its list to onLoaded.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a query's GIFs, asked of the GIF provider.
 */
public class GifQueryAdapter extends GifGridAdapter {
    public final GifProviderClient searchService;
    public final Handler threadUtils;
    public final EphemeralController strings;
    public final MediaFetcher gifCache;

    public GifQueryAdapter(GifProviderClient searchService, GifImageLoader imageLoader, Handler threadUtils, LayoutInflater inflater, EphemeralController strings, SearchResultListener callbacks, MediaFetcher gifCache, int size) {
        super(new ArrayList<>(), inflater, imageLoader, callbacks, size);
        this.searchService = searchService;
        this.threadUtils = threadUtils;
        this.strings = strings;
        this.gifCache = gifCache;
    }

    /** Cancels the running search and starts one for the query. */
    public void search(String query) {
        if (loadTask != null) {
            // Once the future is cancelled, the old task's onPostExecute skips onLoaded, so a slow
            // earlier query cannot overwrite a newer query's items.
            loadTask.future.cancel(true);
        }
        // The anonymous task captures query, and each call gets its own task and future.
        loadTask = new GifLoadTask(this) {
            @Override
            protected List<GifEntry> load() throws Exception {
                return searchService.search(query);
            }
        };
        if (loadListener != null) {
            // Passing false shows the progress container and hides the retry and no-results views.
            loadListener.onLoadStateChanged(false);
        }
        taskRunner.execute(loadTask, new Void[0]);
    }

    /** Picks the GIF at the index, if there is one. */
    public boolean onItemKey(int index) {
        // For example, with 3 items, an index of 3 or -1 returns false without calling the
        // callbacks.
        if (index < 0 || index >= items.size()) {
            return false;
        }
        callbacks.onSearchResult(new SearchResult(items.get(index)));
        return true;
    }
}
