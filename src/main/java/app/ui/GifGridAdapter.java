/*
 * The base adapter for the GIF picker grids. Subclasses start the loads. onLoaded swaps in the new
 * list and reports to the page's GifLoadListener, which reads failed and getItemCount to choose
 * between the retry panel and the no-results text. Each cell is an ImageView whose image
 * GifImageLoader fetches by URL; a tap wraps the GIF in a SearchResult for the callbacks.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.List;

/**
 * The grid of a GIF page: one square image per GIF; a tap hands the GIF to the picker's callbacks.
 */
public abstract class GifGridAdapter extends MediaLoaderHolder {
    public List<GifEntry> items;
    public final LayoutInflater inflater;
    public final GifImageLoader imageLoader;
    public final SearchResultListener callbacks;
    public final int size;
    public final TaskRunner taskRunner = new TaskRunner();
    public GifLoadListener loadListener;
    public GifLoadTask loadTask;
    /** Whether the last load failed. */
    public boolean failed;

    public GifGridAdapter(List<GifEntry> items, LayoutInflater inflater, GifImageLoader imageLoader, SearchResultListener callbacks, int size) {
        this.items = items;
        this.inflater = inflater;
        this.imageLoader = imageLoader;
        this.callbacks = callbacks;
        this.size = size;
    }

    /** Takes a load's result; null is a failure, which keeps the items shown. */
    public void onLoaded(List<GifEntry> result) {
        // failed is set before the listener runs, because GifLoadListener reads it to decide
        // whether to show the retry panel.
        failed = result == null;
        if (!failed) {
            // Replaces the reference; the previous list object is left unchanged.
            items = result;
            notifyDataSetChanged();
        }
        if (loadListener != null) {
            // Reported as loaded even on failure. For example, a null result keeps the previous
            // items on screen and shows the retry panel.
            loadListener.onLoadStateChanged(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = (ImageView) inflater.inflate(R.layout.gif_item, parent, false);
        // Each cell gets a fixed height of size pixels; its width comes from the layout.
        view.getLayoutParams().height = size;
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GifEntry gif = items.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setContentDescription(gif.id);
        // The loader tags the view with this URL, so a recycled cell ignores a result from an
        // earlier bind.
        imageLoader.load(gif.url, view);
        // The lambda captures this bind's GIF, and each rebind replaces the listener.
        view.setOnClickListener(v -> callbacks.onSearchResult(new SearchResult(gif)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
