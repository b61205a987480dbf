/*
 * Base class for the GIF picker's pages that branches on the concrete page type (favorites,
 * recents, query, category, trending) to pick the empty-state text, title, adapter and reload
 * path. onCreateView inflates the page, binds its views, sets up a two-column grid, attaches the
 * adapter and starts a load via reloadResults; onDestroyView drops the view references and, for
 * favorites and recents, unregisters their observer. The adapter is created once by getAdapter and
 * reused across view recreations. The scroll listener methods rely on a live view, since
 * recyclerView is null before onCreateView and after onDestroyView.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.util.GifRetryClickListener;
import com.zalbelia.R;

import java.util.ArrayList;

public abstract class GifPickerPage implements PickerPage {
    public Activity activity;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public View progressContainer;
    public TextView noResultsView;
    public View retryPanel;
    public View retryButton;
    public SearchResultListener callbacks;
    public EphemeralController strings;
    /**
     * Built on the first getAdapter call and kept for the page's lifetime; null before that.
     */
    public MediaLoaderHolder pageAdapter;

    public GifPickerPage(Activity activity, LayoutInflater inflater, EphemeralController strings, SearchResultListener callbacks) {
        this.activity = activity;
        this.inflater = inflater;
        this.strings = strings;
        this.callbacks = callbacks;
    }

    /**
     * Returns a string resource id: favorites and recents have their own empty messages, and every
     * other page type gets the no-search-results text.
     */
    public int getEmptyStateText() {
        if (this instanceof FavoriteGifsPage) {
            return R.string.no_favorited_gifs;
        }
        else if (!(this instanceof RecentGifsPage)) {
            return R.string.gif_search_no_results;
        }
        return R.string.no_recent_gifs;
    }

    /**
     * Lazy creation means the grid, reloads and onItemKey all work on one adapter instance per
     * page.
     */
    public MediaLoaderHolder getAdapter() {
        if (this.pageAdapter == null) {
            this.pageAdapter = createAdapter();
        }
        return this.pageAdapter;
    }

    // Each page type builds its own adapter; a listener is told right away when items are already present.
    public MediaLoaderHolder createAdapter() {
        if (this instanceof FavoriteGifsPage) {
            FavoriteGifsPage favorites = (FavoriteGifsPage) this;
            // All three adapters start from a new empty list and use the gif_trend_preview_size
            // dimension, in pixels, as their preview size.
            FavoriteGifsAdapter adapter = new FavoriteGifsAdapter(
                    new ArrayList<>(),
                    favorites.imageLoader,
                    favorites.gifCache,
                    favorites.mediaManager,
                    favorites.threadUtils,
                    favorites.inflater,
                    favorites.gifStore,
                    favorites.callbacks,
                    favorites.favoritesStore,
                    favorites.strings,
                    favorites.systemServices,
                    favorites.activity.getResources().getDimensionPixelSize(R.dimen.gif_trend_preview_size));

            FavoriteGifsLoadListener listener = new FavoriteGifsLoadListener(favorites);
            adapter.loadListener = listener;

            if (!adapter.items.isEmpty()) {
                listener.onLoadStateChanged(true);
            }
            return adapter;
        }
        else if (!(this instanceof GifQueryPage)) {
            RecentGifsPage recents = (RecentGifsPage) this;
            RecentGifsAdapter adapter = new RecentGifsAdapter(
                    new ArrayList<>(),
                    recents.inflater,
                    recents.imageLoader,
                    recents.callbacks,
                    recents.activity.getResources().getDimensionPixelSize(R.dimen.gif_trend_preview_size));

            RecentGifsLoadListener listener = new RecentGifsLoadListener(recents);
            adapter.loadListener = listener;

            if (!adapter.items.isEmpty()) {
                listener.onLoadStateChanged(true);
            }
            return adapter;
        }
        else {
            GifQueryPage search = (GifQueryPage) this;
            GifQueryAdapter adapter = new GifQueryAdapter(
                    search.searchService,
                    search.imageLoader,
                    search.threadUtils,
                    search.inflater,
                    search.strings,
                    search.callbacks,
                    search.gifCache,
                    this.activity.getResources().getDimensionPixelSize(R.dimen.gif_trend_preview_size));

            // Unlike the other two branches, no immediate onLoadStateChanged call is made for the
            // query adapter.
            GifQueryLoadListener listener = new GifQueryLoadListener(search);
            adapter.loadListener = listener;
            return adapter;
        }
    }

    /**
     * Favorites, category, trending and recents have their own titles; the search page gets the
     * search title.
     */
    public String getTitle() {
        if (this instanceof FavoriteGifsPage) {
            return this.strings.getString(R.string.gif_favorites_title);
        }
        else if (!(this instanceof CategoryGifsPage)) {
            if (!(this instanceof TrendingGifsPage)) {
                if (!(this instanceof RecentGifsPage)) {
                    return this.strings.getString(R.string.gif_search_title);
                }
                return ((RecentGifsPage) this).strings.getString(R.string.gif_recents_title);
            }
            return ((TrendingGifsPage) this).strings.getString(R.string.gif_trending_title);
        }
        // A category page's title is its own field rather than a string resource.
        return ((CategoryGifsPage) this).title;
    }

    /**
     * Starts a new load on the page's adapter: favorites and recents cancel the running task,
     * store a new load task, call onLoadStateChanged(true) when items are already shown, then
     * execute it; a GifQueryPage instead re-runs its search with the current query.
     */
    public void reloadResults() {
        if (!(this instanceof FavoriteGifsPage)) {
            if (!(this instanceof GifQueryPage)) {
                RecentGifsPage recents = (RecentGifsPage) this;
                RecentGifsAdapter adapter = (RecentGifsAdapter) recents.getAdapter();
                RecentGifsSource source = recents.gifSource;
                RecentGifsFilter filter = recents.gifFilter;
                GifLoadTask running = adapter.loadTask;
                if (running != null) {
                    // cancel(true) may interrupt the older task, so it does not keep running
                    // alongside the new one.
                    running.future.cancel(true);
                }
                adapter.loadTask = new RecentGifsLoadTask(source, filter, adapter);
                if (!adapter.items.isEmpty()) {
                    GifLoadListener l = adapter.loadListener;
                    if (l != null) {
                        l.onLoadStateChanged(true);
                    }
                }
                // The task is stored in adapter.loadTask before it runs, so the next reload can
                // find and cancel it.
                adapter.taskRunner.execute(adapter.loadTask, new Void[0]);
                return;
            }
            GifQueryPage page = (GifQueryPage) this;
            ((GifQueryAdapter) page.getAdapter()).search(page.getQuery());
        } else {
            FavoriteGifsAdapter adapter = (FavoriteGifsAdapter) ((FavoriteGifsPage) this).getAdapter();
            GifLoadTask running = adapter.loadTask;
            if (running != null) {
                running.future.cancel(true);
            }
            // Favorites read source and filter from the adapter, whereas recents take them from
            // the page.
            adapter.loadTask = new FavoriteGifsLoadTask(adapter.gifSource, adapter.gifFilter, adapter);
            if (!adapter.items.isEmpty()) {
                GifLoadListener l2 = adapter.loadListener;
                if (l2 != null) {
                    l2.onLoadStateChanged(true);
                }
            }
            adapter.taskRunner.execute(adapter.loadTask, new Void[0]);
        }
    }

    /**
     * Only a GifQueryPage handles the key, delegating to its adapter; favorites and all other
     * pages return false.
     */
    public boolean onItemKey(int i) {
        if (!(this instanceof FavoriteGifsPage)) {
            if (!(this instanceof GifQueryPage)) {
                return false;
            }
            return ((GifQueryAdapter) ((GifQueryPage) this).getAdapter()).onItemKey(i);
        }
        return false;
    }

    @Override
    public void addScrollListener(RecyclerView.OnScrollListener l) {
        recyclerView.addOnScrollListener(l);
    }

    @Override
    public View onCreateView(ViewGroup container, int i) {
        // attachToRoot is false, so container only supplies layout params and the view is returned
        // unattached.
        View view = inflater.inflate(R.layout.gif_picker_page, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.gif_grid);
        progressContainer = view.findViewById(R.id.progress_container);
        noResultsView = (TextView) view.findViewById(R.id.no_results);
        retryPanel = view.findViewById(R.id.retry_panel);
        retryButton = view.findViewById(R.id.retry_button);

        // The empty-state text is chosen from the page type each time the view is created.
        noResultsView.setText(this.strings.getString(getEmptyStateText()));

        int topOffset = activity.getResources().getDimensionPixelSize(R.dimen.selected_contacts_top_offset);
        RecyclerView grid = recyclerView;
        // setHasFixedSize lets the RecyclerView skip remeasuring itself when adapter contents
        // change.
        grid.setHasFixedSize(true);
        grid.addItemDecoration(new TopOffsetDecoration(topOffset));

        // Two columns; per-position span sizes come from GifGridSpanSizeLookup, which gets this
        // page and the layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GifGridSpanSizeLookup(this, layoutManager));

        recyclerView.setLayoutManager(layoutManager);
        // A new view starts with progress showing and the empty-state text hidden.
        progressContainer.setVisibility(View.VISIBLE);
        noResultsView.setVisibility(View.GONE);
        retryButton.setOnClickListener(new GifRetryClickListener(this));
        recyclerView.setAdapter(getAdapter());
        // Every view creation triggers a fresh load, even when the cached adapter already holds
        // items.
        reloadResults();
        return view;
    }

    /**
     * Nulls the bound views so the destroyed layout can be garbage collected; favorites and
     * recents also unregister their observer, while other pages only clear the fields.
     */
    @Override
    public void onDestroyView(ViewGroup container, int i, View view) {
        if (!(this instanceof FavoriteGifsPage)) {
            if (!(this instanceof RecentGifsPage)) {
                recyclerView = null;
                progressContainer = null;
                noResultsView = null;
                retryButton = null;
                retryPanel = null;
            } else {
                RecentGifsPage recents = (RecentGifsPage) this;
                recents.recyclerView = null;
                recents.progressContainer = null;
                recents.noResultsView = null;
                recents.retryButton = null;
                recents.retryPanel = null;
                recents.observable.unregister(recents.observer);
            }
        } else {
            FavoriteGifsPage favorites = (FavoriteGifsPage) this;
            favorites.recyclerView = null;
            favorites.progressContainer = null;
            favorites.noResultsView = null;
            favorites.retryButton = null;
            favorites.retryPanel = null;
            favorites.observable.unregister(favorites.observer);
        }
    }

    @Override
    public void removeScrollListener(RecyclerView.OnScrollListener l) {
        recyclerView.removeOnScrollListener(l);
    }
}
