package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaLoaderHolder extends RecyclerView.Adapter<ViewHolder2> {
}
