package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's base of RecyclerView adapters.
 */
public abstract class MediaLoaderHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
