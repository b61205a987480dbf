package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView state handed to the app's item decorations.
 */
public class RecyclerViewState {
    public final RecyclerView.State state;

    public RecyclerViewState(RecyclerView.State state) {
        this.state = state;
    }
}
