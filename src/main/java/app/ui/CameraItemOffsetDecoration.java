/*
 * Gives every RecyclerView item a fixed gap on its leading side. The locale is read on each call,
 * so the gap follows the current text direction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a horizontal offset to one side of each item, chosen by the layout direction.
 */

public class CameraItemOffsetDecoration
        extends RecyclerView.ItemDecoration {
    public final HomeBase cameraFragment;
    public final int offset;

    public CameraItemOffsetDecoration(HomeBase cameraFragment, int offset) {
        super();
        this.cameraFragment = cameraFragment;
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left-to-right puts the offset on the left; right-to-left puts it on the right. Top and
        // bottom are always 0.
        if (!this.cameraFragment.locale.isRtl()) {
            outRect.set(this.offset, 0, 0, 0);
        } else {
            outRect.set(0, 0, this.offset, 0);
        }
    }

}
