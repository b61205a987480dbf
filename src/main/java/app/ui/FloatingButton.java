package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The floating action button: its shadow padding, the sheet it anchors to, and whether it has
 * expanded into that sheet.
 */
public class FloatingButton extends ImageButton implements Expandable {
    /** The id of the view that this button transforms into; 0 means any. */
    public static class AnchorInfo {
        public int anchorId;
    }

    public final Rect shadowPadding = new Rect();
    public final AnchorInfo anchorInfo = new AnchorInfo();
    private boolean expanded;

    public FloatingButton(Context context) {
        super(context);
    }

    public FloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    /** Expands into (or collapses from) the anchored sheet; the dependent behaviours follow. */
    public void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        ViewParent parent = getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this);
        }
    }
}
