/*
 * Item decoration that pads each cell of a grid described by GridLayoutMetrics, horizontally by
 * column and vertically by row.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Spreads the free horizontal space of the grid evenly around the columns.
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final GridLayoutMetrics layoutParams;

    public GridSpacingDecoration(GridLayoutMetrics layoutParams) {
        this.layoutParams = layoutParams;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutMetrics lp = this.layoutParams;
        // A zero span count would divide by zero below, so no offsets are set.
        if (lp.spanCount == 0) return;

        int position = parent.getChildAdapterPosition(view);
        int spanCount = lp.spanCount;
        int col = position % spanCount;
        // E.g. gridWidth 1000, itemWidth 300, 3 columns: spacing (1000-900)/4 = 25; column 0 gets
        // left 25 right 8, column 1 left 17 right 16, column 2 left 9 right 25.
        int horizontalSpacing = (lp.gridWidth - lp.itemWidth * spanCount) / (spanCount + 1);

        outRect.left = horizontalSpacing - ((col * horizontalSpacing) / spanCount);
        outRect.right = ((col + 1) * horizontalSpacing) / spanCount;

        // First row also gets spacing above it.
        if (position < lp.spanCount) {
            outRect.top = lp.verticalSpacing;
        }

        outRect.bottom = lp.verticalSpacing;
    }
}
