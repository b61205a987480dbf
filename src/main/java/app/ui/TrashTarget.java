package app.ui;

import android.os.Handler;
import android.view.View;

/**
 * The trash view that shapes are dragged onto to delete them.
 */
public class TrashTarget {
    public final View view;
    public final TrashAnimator animator;
    public final Handler handler;

    public TrashTarget(View view, TrashAnimator animator, Handler handler) {
        this.view = view;
        this.animator = animator;
        this.handler = handler;
    }
}
