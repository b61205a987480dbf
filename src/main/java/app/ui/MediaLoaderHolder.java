package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of media holders.
 */
public abstract class MediaLoaderHolder extends RecyclerView.Adapter<ViewHolder2> {
}
