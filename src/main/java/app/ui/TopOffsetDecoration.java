package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Adds the offset above and to the right of every item.
public class TopOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    public TopOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int o = this.offset;
        // Rect.set takes left, top, right, bottom. An offset of 8 gives (0, 8, 8, 0).
        outRect.set(0, o, o, 0);
    }
}
