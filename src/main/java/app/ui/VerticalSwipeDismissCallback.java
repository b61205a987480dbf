package app.ui;

import com.zalbelia.gesture.VerticalSwipeDismissBehavior;

/** The drag callback of the app's vertical swipe-dismiss. */
public class VerticalSwipeDismissCallback extends ViewDragCallback {
    public final VerticalSwipeDismissBehavior host;
    public int activePointerId = -1;
    public int originalTop;

    public VerticalSwipeDismissCallback(VerticalSwipeDismissBehavior host) {
        this.host = host;
    }
}
