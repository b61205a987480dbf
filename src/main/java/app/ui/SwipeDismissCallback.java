/*
 * Holds the drag state of a swipe-dismiss: the host behaviour, the pointer being followed and the
 * view's starting left edge.
 */
package app.ui;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** The drag callback of a sideways swipe-dismiss. */
public class SwipeDismissCallback extends ViewDragCallback {
    public final SwipeDismissBehavior host;
    /**
     * Starts at -1, before any pointer is recorded.
     */
    public int activePointerId = -1;
    public int originalLeft;

    public SwipeDismissCallback(SwipeDismissBehavior host) {
        this.host = host;
    }
}
