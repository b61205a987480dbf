package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of a behaviour or layout: the androidx ViewDragHelper driven by a ViewDragCallback.
 */
public class AnimationHolder {
    public final ViewDragHelper helper;

    public AnimationHolder(ViewGroup parent, ViewDragCallback callback) {
        this.helper = ViewDragHelper.create(parent, callback);
    }

    /** Settles the captured view at (left, top); true while motion remains. */
    public boolean smoothSlideTo(int left, int top) {
        View view = helper.getCapturedView();
        return view != null && helper.smoothSlideViewTo(view, left, top);
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
