/*
 * Wraps any content view in a CoordinatorLayout. A full-size view underneath takes taps outside
 * the sheet, and the content sits above it with a hideable BottomSheetBehavior attached. The
 * overridden setters mirror Dialog's cancel settings into public fields, so those values can be
 * read from this object.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog whose content is a hideable bottom sheet: a tap outside the sheet cancels it when
 * allowed, and hiding the sheet cancels the dialog.
 */
public class DialogSheet extends Dialog {
    /**
     * One behaviour instance lives as long as the dialog and is attached to each content view that
     * is set.
     */
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public DialogSheet(Context context, int theme) {
        super(context, theme);
        behavior.hideable = true;
        behavior.addBottomSheetCallback(new CancelAnimatorCallback(this));
    }

    @Override
    public void setContentView(View view) {
        // The outside view is added first so it lies under the sheet: taps on the sheet reach the
        // content, and taps elsewhere reach the outside view.
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        View outside = new View(getContext());
        outside.setOnClickListener(new CancelOnClickListener(this));
        coordinator.addView(outside, new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT));
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        // A WRAP_CONTENT height with the behaviour attached lets the sheet take its content's
        // height and be dragged or hidden.
        params.setBehavior(behavior);
        coordinator.addView(view, params);
        super.setContentView(coordinator);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Cancelling on an outside touch needs a cancelable dialog, so turning it on also sets the
        // mirrored cancelable flag, in line with the base Dialog.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        // Records that the touch-outside setting was made explicitly, which tells it apart from
        // the default true.
        canceledOnTouchOutsideSet = true;
    }
}
