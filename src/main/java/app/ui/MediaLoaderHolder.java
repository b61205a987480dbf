package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows are loaded by its loader.
 */
public abstract class MediaLoaderHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Loader loader;

    /** Loads the adapter's rows. */
    public interface Loader {
        void load();
    }
}
