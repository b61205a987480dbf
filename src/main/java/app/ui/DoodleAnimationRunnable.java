/*
 * Drives a once-per-second redraw of a DoodleView while its shapes animate. Each run redraws if
 * any shape is animating, then either reposts the view's animationRunnable or removes its pending
 * callbacks.
 */
package app.ui;

import com.zalbelia.doodle.DoodleView;

public class DoodleAnimationRunnable extends RunnableEmptyBase implements Runnable {

    public final DoodleView doodleView;

    public DoodleAnimationRunnable(DoodleView doodleView) {
        this.doodleView = doodleView;
    }

    @Override
    public void run() {
        boolean z = false;
        for (int i = 0; i < this.doodleView.shapes.size(); i++) {
            if (this.doodleView.shapes.get(i).isAnimating() && !z) {
                z = true;
            }
        }
        if (z) {
            DoodleView view = this.doodleView;
            // The cache flag is cleared before postInvalidate, which may be called off the UI
            // thread, so the next draw does not reuse the stale cached bitmap.
            view.bitmapCacheValid = false;
            view.postInvalidate();
        }
        DoodleView doodleView2 = this.doodleView;
        if (doodleView2.hasAnimatedShapes()) {
            doodleView2.animationHandler.postDelayed(doodleView2.animationRunnable, 1000);
        } else {
            doodleView2.animationHandler.removeCallbacks(doodleView2.animationRunnable);
        }
    }
}
