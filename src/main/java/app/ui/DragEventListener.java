package app.ui;

import android.view.View;

/** Follows a vertical swipe-dismiss: its progress (0 to 1), its release and the drag state. */
public interface DragEventListener {
    void onDragProgress(View view, float progress);

    void onDragReleased(View view);

    void onStateChanged(int state);
}
