package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's item touch listener under the name the status tab uses.
 */
public interface ItemTouchListener extends RecyclerView.OnItemTouchListener {
}
