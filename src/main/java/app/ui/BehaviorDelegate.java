/*
 * Puts the CoordinatorLayout child-behavior callbacks in one place for several behavior
 * subclasses, reading and writing each subclass's public fields directly inside the matching
 * instanceof branch. A type with no matching branch gets a neutral result: false, EMPTY_STATE, or
 * no action. State carries across calls within a gesture: onStartNestedScroll clears per-gesture
 * fields such as lastNestedScrollDy, nestedScrolled and swiping, which onNestedPreScroll then
 * sets. onSaveInstanceState builds the parcels that onRestoreInstanceState later copies back into
 * the same fields. findScrollingChild is a static helper that finds the first nested-scrolling
 * view in a subtree.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;
import com.google.android.material.appbar.AppBarLayout$ScrollingViewBehavior;
import com.google.android.material.appbar.HeaderBehavior;
import com.google.android.material.appbar.HeaderScrollingViewBehavior;
import com.google.android.material.appbar.ViewOffsetBehavior;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomappbar.BottomAppBar$Behavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton$BaseBehavior;
import com.google.android.material.transformation.ExpandableBehavior;
import com.google.android.material.transformation.FabTransformationBehavior;
import com.google.android.material.transformation.FabTransformationScrimBehavior;
import com.zalbelia.gesture.VerticalSwipeDismissBehavior;

// Shared base for the child behaviors; each callback dispatches on the concrete behavior type.
public abstract class BehaviorDelegate extends CoordinatorLayout.Behavior<View> {
    public BehaviorDelegate() {
    }

    /**
     * CoordinatorLayout calls this signature when a behavior is named in layout XML; the
     * attributes are not read here.
     */
    public BehaviorDelegate(Context context, AttributeSet attrs) {
    }

    /**
     * Never intercepts in this base class, so touches keep going to the child.
     */
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    /**
     * Bottom sheets save their state field and app bars save where the first child crossing the
     * top edge sits; any other behavior saves EMPTY_STATE.
     */
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        if (!(this instanceof BottomSheetBehavior)) {
            if (!(this instanceof AppBarLayout$BaseBehavior)) {
                return View.BaseSavedState.EMPTY_STATE;
            }
            ViewOffsetBehavior base = (AppBarLayout$BaseBehavior) this;
            AppBarLayout appBarLayout = (AppBarLayout) child;
            // The app bar state wraps EMPTY_STATE rather than a parent state. If no child crosses
            // the top edge, this is returned as is, and restoring it resets
            // offsetToChildIndexOnLayout to -1.
            AbsSavedState superState = View.BaseSavedState.EMPTY_STATE;
            OffsetHolder offsetHelper = base.viewOffsetHelper;
            // A missing offset helper counts as offset 0, so the children are judged at their
            // laid-out positions.
            int offset = offsetHelper != null ? offsetHelper.offset : 0;
            int count = appBarLayout.getChildCount();
            boolean z = false;
            // Only the first child whose shifted span contains y = 0 is saved. For example, offset
            // -120 with a child at top 100 and bottom 250 gives -20 and 130, so that child is
            // chosen.
            for (int i = 0; i < count; i++) {
                View view = appBarLayout.getChildAt(i);
                int bottom = view.getBottom() + offset;
                if (view.getTop() + offset <= 0 && bottom >= 0) {
                    AppBarSavedState ss = new AppBarSavedState(superState);
                    ss.childIndex = i;
                    // fullyScrolled is true only when the child's shifted bottom rests exactly at
                    // the top inset plus the child's minimum height.
                    if (bottom == appBarLayout.getTopInset() + view.getMinimumHeight()) {
                        z = true;
                    }
                    ss.fullyScrolled = z;
                    // Fraction of the child still visible; continuing the example, bottom 130 over
                    // height 150 gives about 0.867.
                    ss.offsetRatio = ((float) bottom) / ((float) view.getHeight());
                    return ss;
                }
            }
            return superState;
        }
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this;
        // The sheet state is saved unchanged; onRestoreInstanceState decides which values survive
        // a restore.
        return new BottomSheetSavedState(View.BaseSavedState.EMPTY_STATE, bottomSheetBehavior.state);
    }

    /**
     * Only the FAB behaviors change anything here. An unset dodgeInsetEdges becomes BOTTOM so the
     * button moves clear of views that inset the bottom edge, and a value already set is kept.
     */
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams lp) {
        if (this instanceof FloatingActionButton$BaseBehavior) {
            if (lp.dodgeInsetEdges == Gravity.NO_GRAVITY) {
                lp.dodgeInsetEdges = Gravity.BOTTOM;
            }
        } else if ((this instanceof FabTransformationBehavior) && lp.dodgeInsetEdges == Gravity.NO_GRAVITY) {
            lp.dodgeInsetEdges = Gravity.BOTTOM;
        }
    }

    /**
     * App bar state is only copied into offsetToChildIndexOnLayout, offsetToChildIndexOnLayoutPerc
     * and offsetToChildIndexOnLayoutIsMinHeight here; nothing is moved or laid out.
     */
    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
        if (!(this instanceof BottomSheetBehavior)) {
            if (!(this instanceof AppBarLayout$BaseBehavior)) {
                return;
            }
            AppBarLayout$BaseBehavior base = (AppBarLayout$BaseBehavior) this;
            // Any other parcel, including a plain EMPTY_STATE, leaves offsetToChildIndexOnLayout
            // at -1 and copies no ratio or flag.
            if (state instanceof AppBarSavedState) {
                AppBarSavedState ss = (AppBarSavedState) state;
                base.offsetToChildIndexOnLayout = ss.childIndex;
                base.offsetToChildIndexOnLayoutPerc = ss.offsetRatio;
                base.offsetToChildIndexOnLayoutIsMinHeight = ss.fullyScrolled;
                return;
            }
            base.offsetToChildIndexOnLayout = -1;
        } else {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this;
            // The parcel must be a BottomSheetSavedState, such as the one onSaveInstanceState
            // builds, or this cast throws ClassCastException.
            BottomSheetSavedState ss = (BottomSheetSavedState) state;
            int i = ss.state;
            // A saved 1 or 2 is restored as 4 (for example 2 becomes 4). Every other value, such
            // as 3, is kept as saved.
            if (i == 1 || i == 2) {
                bottomSheetBehavior.state = 4;
            } else {
                bottomSheetBehavior.state = i;
            }
            bottomSheetBehavior.restored = true;
        }
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Only MATCH_PARENT and WRAP_CONTENT heights are measured here. Fixed heights
        // return false, so the parent's default measuring applies.
        if (this instanceof HeaderScrollingViewBehavior) {
            int childLpHeight = child.getLayoutParams().height;
            if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // If the child has no AppBarLayout among its dependencies, the method falls
                // through to false and the default measuring applies.
                AppBarLayout header = AppBarLayout$ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child));
                if (header != null) {
                    // When the header fits system windows but the child does not, the child is
                    // switched over and a layout pass is requested instead of measuring now.
                    // Measuring goes on only if the setter did not take effect.
                    if (header.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                        child.setFitsSystemWindows(true);
                        if (child.getFitsSystemWindows()) {
                            child.requestLayout();
                            return true;
                        }
                    }
                    int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                    // A spec size of 0 falls back to the coordinator's current height.
                    if (availableHeight == 0) {
                        availableHeight = parent.getHeight();
                    }
                    // The height is the room below the header plus the header's scroll range, e.g.
                    // 1000 - 200 + 150 = 950.
                    int height = availableHeight - header.getMeasuredHeight();
                    int totalScrollRange = header.getTotalScrollRange();
                    // MATCH_PARENT asks for exactly this height and WRAP_CONTENT for at most this
                    // height. The extra scroll range lets the content fill the space the header
                    // gives up when it collapses.
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height + totalScrollRange, childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
                    parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                    return true;
                }
            }
        } else if (this instanceof AppBarLayout$BaseBehavior) {
            // An app bar is re-measured only when its height is WRAP_CONTENT. The UNSPECIFIED
            // height spec lets the bar take its full content height, with no limit from the
            // coordinator.
            if (((CoordinatorLayout.LayoutParams) ((AppBarLayout) child).getLayoutParams()).height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                return false;
            }
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightUsed);
            return true;
        }
        return false;
    }

    /**
     * For FABs, the dodge rect is the button bounds shrunk by shadowPadding, so only the visible
     * button avoids inset views. For example, bounds 0,0,100,100 with 8 px padding on each side
     * give 8,8,92,92.
     */
    public boolean getInsetDodgeRect(CoordinatorLayout parent, View child, Rect rect) {
        if (!(this instanceof FloatingActionButton$BaseBehavior)) {
            return false;
        }
        FloatingButton fab = (FloatingButton) child;
        Rect shadowPadding = fab.shadowPadding;
        rect.set(fab.getLeft() + shadowPadding.left, fab.getTop() + shadowPadding.top, fab.getRight() - shadowPadding.right, fab.getBottom() - shadowPadding.bottom);
        return true;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View view, Rect rectangle, boolean immediate) {
        if (this instanceof AppBarLayout$ScrollingViewBehavior) {
            HeaderScrollingViewBehavior base = (AppBarLayout$ScrollingViewBehavior) this;
            AppBarLayout appBarLayout = AppBarLayout$ScrollingViewBehavior.findFirstDependency(coordinatorLayout.getDependencies(view));
            if (appBarLayout != null) {
                // Converts the requested rectangle from the child's coordinates into the
                // coordinator's coordinates, so it can be compared with the coordinator bounds
                // below.
                rectangle.offset(view.getLeft(), view.getTop());
                // tempRect1 is reused as the bounds rect and refilled on every call.
                Rect childRect = base.tempRect1;
                childRect.set(0, 0, coordinatorLayout.getWidth(), coordinatorLayout.getHeight());
                // If any part of the rectangle falls outside the coordinator, the app bar
                // collapses to make room. The collapse is animated unless immediate is set, and
                // true reports that the request was handled.
                if (!childRect.contains(rectangle)) {
                    appBarLayout.setExpanded(false, !immediate, true);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The scrim follows any FloatingButton, however that button is anchored.
        if (this instanceof FabTransformationScrimBehavior) {
            if (dependency instanceof FloatingButton) {
                return true;
            }
        } else if (this instanceof FabTransformationBehavior) {
            // A GONE child throws here instead of returning false.
            if (child.getVisibility() != View.GONE) {
                if (!(dependency instanceof FloatingButton)) {
                    return false;
                }
                // Depends on a FAB whose anchorInfo.anchorId is 0 or equals this child's id, so a
                // FAB anchored to some other view is ignored.
                return ((FloatingButton) dependency).anchorInfo.anchorId == 0 || ((FloatingButton) dependency).anchorInfo.anchorId == child.getId();
            }
            throw new IllegalStateException("This behavior cannot be attached to a GONE view. Set the view to INVISIBLE instead.");
        } else if (this instanceof AppBarLayout$ScrollingViewBehavior) {
            // Scrolling views depend on any AppBarLayout; that link lets onMeasureChild and
            // onDependentViewChanged below find and follow the header.
            if (dependency instanceof AppBarLayout) {
                return true;
            }
        }
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Changes act only as transitions: to expanded when currentState is 0 or 2, to collapsed
        // when currentState is 1. A repeat of the current state returns false without calling
        // onExpandedStateChange.
        if (this instanceof ExpandableBehavior) {
            ExpandableBehavior base = (ExpandableBehavior) this;
            boolean expanded = ((Expandable) dependency).isExpanded();
            int currentState = base.currentState;
            boolean hasResult = false;
            if (expanded) {
                if (currentState == 0 || currentState == 2) {
                    hasResult = true;
                }
            } else if (currentState == 1) {
                hasResult = true;
            }
            if (!hasResult) {
                return false;
            }
            // Records the new state, 1 for expanded or 2 for collapsed, before the subclass
            // reacts. A later call with the same expansion therefore returns false.
            base.currentState = expanded ? 1 : 2;
            return base.onExpandedStateChange(dependency, child, expanded, true);
        } else if (this instanceof FloatingActionButton$BaseBehavior) {
            FloatingActionButton$BaseBehavior base = (FloatingActionButton$BaseBehavior) this;
            FloatingButton fab = (FloatingButton) child;
            // A FAB reacts to an app bar, or to a view whose behavior is a BottomSheetBehavior.
            // Any other dependency is ignored, and this branch returns false in every case.
            if (dependency instanceof AppBarLayout) {
                base.updateFabVisibilityForAppBarLayout(parent, (AppBarLayout) dependency, fab);
            } else {
                ViewGroup.LayoutParams lp = dependency.getLayoutParams();
                if ((lp instanceof CoordinatorLayout.LayoutParams) && (((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof BottomSheetBehavior)) {
                    base.updateFabVisibilityForBottomSheet(dependency, fab);
                }
            }
            return false;
        } else if (!(this instanceof AppBarLayout$ScrollingViewBehavior)) {
            return false;
        } else {
            HeaderScrollingViewBehavior base = (AppBarLayout$ScrollingViewBehavior) this;
            // The dependency's layout params must be CoordinatorLayout.LayoutParams, or the cast throws.
            CoordinatorLayout.Behavior baseBehavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
            if (baseBehavior instanceof AppBarLayout$BaseBehavior) {
                AppBarLayout$BaseBehavior ablBehavior = (AppBarLayout$BaseBehavior) baseBehavior;
                // Moves the child so its top lands at the dependency's bottom plus offsetDelta and
                // verticalLayoutGap, minus getOverlapPixelsForOffset(dependency).
                ViewCompat.offsetTopAndBottom(child, ((dependency.getBottom() - child.getTop()) + ablBehavior.offsetDelta) + base.verticalLayoutGap - base.getOverlapPixelsForOffset(dependency));
            }
            // Lift handling applies only to an AppBarLayout with liftOnScroll. lifted follows
            // whether the child has scrolled (scrollY 40 gives true, 0 gives false), and the
            // drawable state is refreshed only when lifted changes.
            if (!(dependency instanceof AppBarLayout)) {
                return false;
            }
            AppBarLayout abl = (AppBarLayout) dependency;
            if (!abl.liftOnScroll) {
                return false;
            }
            boolean z = child.getScrollY() > 0;
            if (abl.lifted != z) {
                abl.lifted = z;
                abl.refreshDrawableState();
                return false;
            }
            return false;
        }
    }

    /**
     * Of the behaviors, only HideBottomViewOnScrollBehavior accepts here. The typed overload below
     * falls back to this one for other behaviors, for touch scrolls only.
     */
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        // The axes must equal the vertical axis exactly, so a scroll on both axes is refused.
        return this instanceof HideBottomViewOnScrollBehavior && axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // VerticalSwipeDismissBehavior is handled after this block; every other behavior is
        // decided inside it.
        if (!(this instanceof VerticalSwipeDismissBehavior)) {
            if (this instanceof BottomSheetBehavior) {
                BottomSheetBehavior base = (BottomSheetBehavior) this;
                // lastNestedScrollDy and nestedScrolled are reset at the start of every nested
                // scroll, even one that is refused.
                base.lastNestedScrollDy = 0;
                base.nestedScrolled = false;
                return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
            }
            if (this instanceof BottomAppBar$Behavior) {
                throw null;
            }
            if (!(this instanceof AppBarLayout$BaseBehavior)) {
                // Other behaviors accept only touch scrolls, through the older overload.
                return type == ViewCompat.TYPE_TOUCH && onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
            }
            AppBarLayout$BaseBehavior base = (AppBarLayout$BaseBehavior) this;
            AppBarLayout abl = (AppBarLayout) child;
            // vertical scroll only, and only if the bar lifts on scroll or can scroll without the content fitting below it
            boolean started = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                    && (abl.liftOnScroll || (abl.getTotalScrollRange() != 0
                            && coordinatorLayout.getHeight() - directTargetChild.getHeight() <= abl.getHeight()));
            // A started scroll cancels any running offset animation so the finger takes over. For
            // example, coordinator 1000, content 800 and bar 250 give 200 <= 250, so a bar with a
            // nonzero scroll range starts.
            if (started) {
                Animator animator = base.offsetAnimator;
                if (animator != null) {
                    animator.cancel();
                }
            }
            // lastNestedScrollingChildRef and lastStartedType are updated even when the scroll is
            // refused.
            base.lastNestedScrollingChildRef = null;
            base.lastStartedType = type;
            return started;
        }
        ((VerticalSwipeDismissBehavior) this).swiping = false;
        // swiping is cleared above for each new gesture. The swipe behavior accepts any scroll
        // that has a vertical component, including one on both axes.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        if (!(this instanceof VerticalSwipeDismissBehavior)) {
            if (!(this instanceof BottomSheetBehavior)) {
                return false;
            }
            BottomSheetBehavior base = (BottomSheetBehavior) this;
            // Only the sheet's tracked scrolling child is consumed here, and only while the state
            // is not 3, the expanded state.
            return target == base.nestedScrollingChildRef.get() && base.state != 3;
        }
        // The swipe behavior never consumes a fling, so the scrolling view flings as usual.
        VerticalSwipeDismissBehavior base = (VerticalSwipeDismissBehavior) this;
        base.viewRef.get();
        return false;
    }

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (this instanceof HideBottomViewOnScrollBehavior) {
            HideBottomViewOnScrollBehavior base = (HideBottomViewOnScrollBehavior) this;
            // currentState guards against repeats: slideDown runs on consumed upward content
            // scroll unless currentState is already 1, and slideUp runs on downward scroll unless
            // currentState is already 2.
            if (base.currentState != 1 && dyConsumed > 0) {
                base.slideDown(child);
            } else if (base.currentState != 2 && dyConsumed < 0) {
                base.slideUp(child);
            }
        }
    }

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (this instanceof AppBarLayout$BaseBehavior) {
            HeaderBehavior base = (AppBarLayout$BaseBehavior) this;
            AppBarLayout abl = (AppBarLayout) child;
            // Unconsumed downward scroll expands the bar, with the offset clamped between
            // -getDownNestedScrollRange() and 0. For example, offset -300 and dyUnconsumed -50
            // give -250.
            if (dyUnconsumed < 0) {
                int min = -abl.getDownNestedScrollRange();
                int newOffset = base.getTopBottomOffsetForScrollingSibling() - dyUnconsumed;
                base.setHeaderTopBottomOffset(coordinatorLayout, abl, newOffset, min, 0);
                // A non-touch fling that has fully expanded the bar (offset 0) stops the target's
                // fling, so it does not keep pushing against the limit.
                if (type == 1 && base.getTopBottomOffsetForScrollingSibling() == 0 && (target instanceof NestedScrollingChild2)) {
                    ((NestedScrollingChild2) target).stopNestedScroll(1);
                }
            }
            // With liftOnScroll, lifted follows the target's scrollY, and the drawable state is
            // refreshed only when lifted changes.
            if (abl.liftOnScroll) {
                boolean lifted = target.getScrollY() > 0;
                if (abl.lifted != lifted) {
                    abl.lifted = lifted;
                    abl.refreshDrawableState();
                }
            }
        } else if (type == ViewCompat.TYPE_TOUCH) {
            // Other behaviors get only touch scrolls, through the older overload.
            onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        int min;
        int max;
        if (!(this instanceof VerticalSwipeDismissBehavior)) {
            if (!(this instanceof BottomSheetBehavior)) {
                // The hide-on-scroll bar also follows a pre-scroll: a list view reports its scroll
                // only before it moves, and as scrolled only at its ends.
                onNestedScroll(coordinatorLayout, child, target, 0, dy, 0, 0);
                // Pulling down (dy < 0) may move the bar only from -getTotalScrollRange() up by
                // getDownNestedPreScrollRange(); pushing up may move it anywhere up to 0. For
                // example, range 300 and pre-scroll range 100 give -300..-200 or -300..0.
                if ((this instanceof AppBarLayout$BaseBehavior) && dy != 0) {
                    HeaderBehavior base = (AppBarLayout$BaseBehavior) this;
                    AppBarLayout abl = (AppBarLayout) child;
                    if (dy < 0) {
                        min = -abl.getTotalScrollRange();
                        max = min + abl.getDownNestedPreScrollRange();
                    } else {
                        min = -abl.getTotalScrollRange();
                        max = 0;
                    }
                    // Equal bounds leave no room to move, so consumed stays untouched and the
                    // target scrolls by the whole dy.
                    if (min != max) {
                        int dyConsumed = base.getTopBottomOffsetForScrollingSibling() - dy;
                        int scrolledDy = base.setHeaderTopBottomOffset(coordinatorLayout, abl, dyConsumed, min, max);
                        // The amount setHeaderTopBottomOffset returns is reported back as the
                        // vertical part the header consumed, and the target scrolls only the rest.
                        consumed[1] = scrolledDy;
                        // For a fling, the target's fling is stopped once the bar is fully
                        // expanded (offset 0 while dy < 0) or fully collapsed to
                        // -getDownNestedScrollRange() (while dy > 0). Otherwise the method
                        // returns.
                        if (type == ViewCompat.TYPE_NON_TOUCH) {
                            int curTopBottomOffset = base.getTopBottomOffsetForScrollingSibling();
                            if ((dy >= 0 || curTopBottomOffset != 0) && (dy <= 0 || curTopBottomOffset != (-abl.getDownNestedScrollRange()))) {
                                return;
                            }
                            if (target instanceof NestedScrollingChild2) {
                                ((NestedScrollingChild2) target).stopNestedScroll(1);
                            }
                        }
                    }
                }
            } else if (type != ViewCompat.TYPE_NON_TOUCH) {
                // The sheet handles touch pre-scrolls only from its tracked child.
                BottomSheetBehavior base = (BottomSheetBehavior) this;
                if (target == base.nestedScrollingChildRef.get()) {
                    int currentTop = child.getTop();
                    int newTop = currentTop - dy;
                    if (dy > 0) {
                        int expandedCollapsedOffsetY = 0;
                        if (base.fitToContents) {
                            expandedCollapsedOffsetY = base.fitToContentsOffset;
                        }
                        // Movement stops at the expanded top (fitToContentsOffset when
                        // fitToContents is set, else 0). For example, top 300, limit 100 and dy
                        // 250 consume only 200, then call setStateInternal(3).
                        if (newTop < expandedCollapsedOffsetY) {
                            consumed[1] = currentTop - expandedCollapsedOffsetY;
                            ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                            base.setStateInternal(3);
                        } else {
                            consumed[1] = dy;
                            ViewCompat.offsetTopAndBottom(child, -dy);
                            base.setStateInternal(1);
                        }
                    } else if (dy < 0 && !target.canScrollVertically(-1)) {
                        int i = base.collapsedOffset;
                        if (newTop > i && !base.hideable) {
                            consumed[1] = currentTop - i;
                            ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                            base.setStateInternal(4);
                        } else {
                            consumed[1] = dy;
                            ViewCompat.offsetTopAndBottom(child, -dy);
                            base.setStateInternal(1);
                        }
                    }
                    // lastNestedScrollDy and nestedScrolled record the last dy and that the sheet
                    // has moved.
                    base.dispatchOnSlide(child.getTop());
                    base.lastNestedScrollDy = dy;
                    base.nestedScrolled = true;
                }
            }
        } else {
            VerticalSwipeDismissBehavior base = (VerticalSwipeDismissBehavior) this;
            // Only the tracked view moves the child. At a scroll end the child takes all of dy and
            // swiping starts. Otherwise a displaced child is first brought back toward top 0: top
            // 30 with dy 50 consumes 30.
            if (target == base.viewRef.get()) {
                int currentTop = child.getTop();
                if (dy > 0) {
                    if (!target.canScrollVertically(1)) {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                        base.swiping = true;
                    } else if (currentTop > 0) {
                        int consumedDy = Math.min(dy, currentTop);
                        consumed[1] = consumedDy;
                        ViewCompat.offsetTopAndBottom(child, -consumedDy);
                    }
                } else if (dy < 0) {
                    if (!target.canScrollVertically(-1)) {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                        base.swiping = true;
                    } else if (currentTop < 0) {
                        int consumedDy = Math.max(dy, currentTop);
                        consumed[1] = consumedDy;
                        ViewCompat.offsetTopAndBottom(child, -consumedDy);
                    }
                }
                if (base.swiping) {
                    // Progress is |top| / height, capped at 1. For example, top -120 on a child
                    // 400 high gives 0.3.
                    base.dragListener.onDragProgress(child, Math.min(1.0f, (((float) Math.abs(child.getTop())) * 1.0f) / ((float) child.getHeight())));
                }
            }
        }
    }

    /**
     * No behavior reacts to the end of a nested scroll here, so per-gesture fields keep their last
     * values until the next start.
     */
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    /**
     * Returning false lets CoordinatorLayout lay the child out with its default rules.
     */
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    /**
     * Depth-first search in child order. It returns the view itself when nested scrolling is
     * enabled on it, otherwise the first such descendant, or null when there is none.
     */
    protected static View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrolling = findScrollingChild(group.getChildAt(i));
                if (scrolling != null) {
                    return scrolling;
                }
            }
        }
        return null;
    }
}
