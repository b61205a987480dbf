package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's base of grid scroll listeners.
 */
public abstract class GridScrollListener extends RecyclerView.OnScrollListener {
}
