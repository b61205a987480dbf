package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a top offset above every GIF of the grid.
 */
public class GifGridItemDecoration extends RecyclerView.ItemDecoration {
    public final int topOffset;

    public GifGridItemDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, topOffset, 0, 0);
    }
}
