package app.ui;

import android.view.View;

/** Dismisses a timed bar when its view is swiped away. */
public class SwipeDismissListener implements DismissListener {
    public final TransientBar bar;

    public SwipeDismissListener(TransientBar bar) {
        this.bar = bar;
    }

    @Override
    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        bar.dispatchDismiss(0);
    }
}
