package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration whose offsets are given in the app's form, with a RecyclerViewState.
 */
public abstract class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getItemOffsets(outRect, view, parent, new RecyclerViewState(state));
    }
}
