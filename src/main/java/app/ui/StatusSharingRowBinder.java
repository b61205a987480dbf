/*
 * Binds the sharing row of the statuses list and animates its height in or out. On first
 * inflation, getView wires the row's two click targets and registers a state listener with the
 * fragment's sharing row controller. It then animates to the controller's current state, while
 * recycled views only have their references read again. animateSharingRow builds a ValueAnimator
 * kept on the fragment, whose update and end listeners get the target height and the final
 * visibility. getView must set rowView and sharingRow before animateSharingRow runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.redex.StatusClickListener;
import com.zalbelia.R;
import com.zalbelia.StatusesFragment;

public class StatusSharingRowBinder implements StatusListItem {
    public View rowView;
    public View sharingRow;
    public final StatusesFragment fragment;

    public StatusSharingRowBinder(StatusesFragment statusesFragment) {
        this.fragment = statusesFragment;
    }

    public final void animateSharingRow(boolean show, boolean animate) {
        int targetHeight = this.sharingRow.getMeasuredHeight();
        // A visible row animates to its current measured height, while a hidden one is measured
        // with the row width as an upper bound and no height limit to find its content height.
        if (this.sharingRow.getVisibility() != View.VISIBLE) {
            // Measure the hidden row to know the height to animate to
            this.sharingRow.measure(View.MeasureSpec.makeMeasureSpec(this.rowView.getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            targetHeight = this.sharingRow.getMeasuredHeight();
        }
        Animator animator = this.fragment.sharingRowAnimator;
        // A new animation starts only when there is no animator yet or the previous one has
        // neither started nor is running, so a call made during an animation, including the show
        // start delay, is ignored.
        if (animator == null || (!animator.isRunning() && !this.fragment.sharingRowAnimator.isStarted())) {
            // Ends VISIBLE when showing and GONE when hiding.
            int endVisibility = View.VISIBLE;
            if (!show) {
                endVisibility = View.GONE;
            }
            // Showing runs the value from 100 to 0 and hiding runs it from 0 to 100, and the
            // update listener gets these values together with the target height.
            float startValue = 0.0f;
            if (show) {
                startValue = 100.0f;
            }
            float endValue = 100.0f;
            if (show) {
                endValue = 0.0f;
            }
            // Without animation the duration is 1 ms instead of 500 ms, so the end state arrives
            // almost at once through the same listeners.
            int duration = 500;
            if (!animate) {
                duration = 1;
            }
            StatusesFragment statusesFragment = this.fragment;
            statusesFragment.sharingRowAnimator = ValueAnimator.ofFloat(startValue, endValue);
            this.fragment.sharingRowAnimator.setDuration(duration);
            this.fragment.sharingRowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.fragment.sharingRowAnimator.addUpdateListener(new SharingRowUpdateListener(this, targetHeight));
            this.fragment.sharingRowAnimator.addListener(new SharingRowAnimatorListener(this, show, endVisibility));
            // Showing waits 700 ms before it starts, while hiding starts at once.
            if (show) {
                this.fragment.sharingRowAnimator.setStartDelay(700L);
            }
            this.fragment.sharingRowAnimator.start();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup, Context context) {
        // A recycled view only refreshes the two references; listeners and the first animation are
        // set up only when the row is inflated.
        if (view != null) {
            this.rowView = view;
            this.sharingRow = view.findViewById(R.id.status_sharing_row_view);
        } else {
            this.rowView = LayoutInflater.from(context).inflate(R.layout.statuses_row_cross_post, viewGroup, false);
            this.sharingRow = this.rowView.findViewById(R.id.status_sharing_row_view);
            StatusesFragment statusesFragment = this.fragment;
            // This replaces the controller's listener with one tied to this binder, so later state
            // changes reach this binder's views.
            statusesFragment.sharingRowController.stateListener = new SharingRowStateListener(this);
            View view2 = this.rowView;
            view2.setContentDescription(statusesFragment.locale.getString(R.string.share_to_facebook_story));
            UiUtils.setClickActionLabel(this.fragment.locale, this.rowView, R.string.share_to_facebook_story);
            // Both click targets use StatusClickListener and differ only by the action code passed
            // with it.
            this.rowView.setOnClickListener(new StatusClickListener(this, 23));
            this.rowView.findViewById(R.id.status_row_share_to_third_party_button).setOnClickListener(new StatusClickListener(this, 24));
            SharingRowState state = this.fragment.sharingRowController.state;
            // The first state is applied with the controller's own flag deciding whether to
            // animate.
            animateSharingRow(state.visible, state.animated);
        }
        return this.rowView;
    }
}
