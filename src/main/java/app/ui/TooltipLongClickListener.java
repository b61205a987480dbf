/*
 * Long-press handler that shows a short toast with a localized label, placed just below the
 * pressed view and to one side of it according to text direction.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public final class TooltipLongClickListener implements View.OnLongClickListener {
    public final ChatMenuHost presenter;
    public final int index;

    public TooltipLongClickListener(final ChatMenuHost presenter, final int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final Toast toast = Toast.makeText(view.getContext(), this.presenter.locale.getText(this.index), Toast.LENGTH_SHORT);
        final int[] location = new int[2];
        final Rect rect = new Rect();
        view.getLocationOnScreen(location);
        view.getWindowVisibleDisplayFrame(rect);
        // The vertical offset is the view's bottom measured from the top of the visible window
        // frame; for example, screen top 300, height 48 and frame top 24 give 324.
        final int yOffset = location[1] + view.getHeight() - rect.top;
        int xOffset = location[0];
        // In right-to-left layouts the toast is measured against the display size and shifted left
        // by its width, so it ends at the view's left edge; if the toast has no view, the offset
        // stays at that edge.
        if (this.presenter.locale.isRtl()) {
            final Point point = new Point();
            this.presenter.activity.getWindowManager().getDefaultDisplay().getSize(point);
            if (toast.getView() != null) {
                toast.getView().measure(point.x, point.y);
                xOffset -= toast.getView().getMeasuredWidth();
            }
        }
        else {
            // In left-to-right layouts the toast's left edge lines up with the view's right edge.
            xOffset += view.getWidth();
        }
        // Both offsets count from the top-left corner.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, xOffset, yOffset);
        toast.show();
        // Returning true consumes the long press.
        return true;
    }
}
