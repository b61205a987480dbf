/*
 * Implements one ViewDragHelper callback for four drag behaviours: a sideways swipe-to-dismiss
 * bar, a vertical swipe dismissal, a bottom sheet that settles between fixed offsets, and a
 * call-response layout that drags its content view. Each public method tests the runtime subclass
 * with instanceof and runs that subclass's branch against fields of its host or behavior.
 * ViewDragHelper calls tryCaptureView, then onViewCaptured, then the clamp methods and
 * onViewPositionChanged on each move, then onViewReleased. The pointer id and the original left
 * and top stored at capture are read by those later calls, and release clears the pointer id where
 * one is kept. Where a branch casts without testing, a subclass other than these four reaches a
 * cast that throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AnimationSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.whatsapp.voipcalling.CallResponseLayout;
import com.zalbelia.gesture.VerticalSwipeDismissBehavior;

import java.lang.ref.Reference;

// Shared drag callback; each method dispatches on the concrete subclass type.
public abstract class ViewDragCallback extends ViewDragHelper.Callback {

  /**
   * Returns whether ViewDragHelper may start dragging the touched view with pointer i, and each
   * subclass decides from its own state. A false result means this pointer drags nothing.
   */
  public boolean tryCaptureView(View view, int i) {
    if (this instanceof SwipeDismissCallback) {
      SwipeDismissCallback swipeDismissCallback = (SwipeDismissCallback) this;
      // Only one pointer owns a drag at a time. A second pointer is refused
      // until release resets the id.
      if (swipeDismissCallback.activePointerId != ViewDragHelper.INVALID_POINTER || !swipeDismissCallback.host.canSwipeDismissView(view)) {
        return false;
      }
      return true;
    } else if (this instanceof VerticalSwipeDismissCallback) {
      // A vertical swipe cannot start while host.dismissing is set; otherwise any view may be
      // captured.
      return !((VerticalSwipeDismissCallback) this).host.dismissing;
    } else {
      if (!(this instanceof BottomSheetDragCallback)) {
        // The call-response layout drags only its own contentView, and touches on any other child
        // are refused.
        return view == ((CallResponseDragCallback) this).host.contentView;
      }
      BottomSheetDragCallback bottomSheetDragCallback = (BottomSheetDragCallback) this;
      BottomSheetBehavior bottomSheetBehavior = bottomSheetDragCallback.behavior;
      // A new capture is refused while the behavior is at state 1, which onViewDragStateChanged
      // sets when a drag begins, or while a nested child is being touched for scrolling.
      if (bottomSheetBehavior.state == 1 || bottomSheetBehavior.touchingScrollingChild) {
        return false;
      }
      // With the state at 3 and a pointer matching activePointerId, capture is refused while the
      // view held by nestedScrollingChildRef can still scroll up, which leaves the gesture to that
      // view.
      if (bottomSheetBehavior.state == 3 && bottomSheetBehavior.activePointerId == i) {
        View scrollingChild = bottomSheetBehavior.nestedScrollingChildRef.get();
        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
          return false;
        }
      }
      // Only the sheet view held in viewRef can be captured; a null reference or a cleared one
      // refuses every view.
      Reference reference = bottomSheetDragCallback.behavior.viewRef;
      if (reference == null || reference.get() != view) {
        return false;
      }
      return true;
    }
  }

  /**
   * Records where the drag started, so that clamping, fading and release can measure from it, and
   * asks ancestors not to intercept the rest of the gesture.
   */
  public void onViewCaptured(View view, int i) {
    if (this instanceof SwipeDismissCallback) {
      SwipeDismissCallback swipeDismissCallback = (SwipeDismissCallback) this;
      // Storing the pointer id here is what makes tryCaptureView refuse a second pointer until
      // onViewReleased resets it.
      swipeDismissCallback.activePointerId = i;
      // originalLeft anchors the horizontal clamp range, the alpha fade and the settle target
      // chosen on release.
      swipeDismissCallback.originalLeft = view.getLeft();
      ViewParent parent = view.getParent();
      if (parent != null) {
        parent.requestDisallowInterceptTouchEvent(true);
      }
    } else if (this instanceof VerticalSwipeDismissCallback) {
      VerticalSwipeDismissCallback verticalSwipeDismissCallback = (VerticalSwipeDismissCallback) this;
      // Only the first capture of a gesture records the pointer and originalTop, so a recapture
      // mid-drag keeps the original starting point.
      if (verticalSwipeDismissCallback.activePointerId == ViewDragHelper.INVALID_POINTER) {
        verticalSwipeDismissCallback.activePointerId = i;
        verticalSwipeDismissCallback.originalTop = view.getTop();
      }
      ViewParent parent = view.getParent();
      if (parent != null) {
        // Only block interception when no sibling in the CoordinatorLayout uses this behavior.
        boolean disallowIntercept = true;
        if (parent instanceof CoordinatorLayout) {
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
          int childCount = coordinatorLayout.getChildCount();
          int index = 0;
          while (true) {
            if (index >= childCount) {
              break;
            } else if (((CoordinatorLayout.LayoutParams) coordinatorLayout.getChildAt(index).getLayoutParams()).getBehavior() == verticalSwipeDismissCallback.host) {
              disallowIntercept = false;
              break;
            } else {
              index++;
            }
          }
        }
        if (disallowIntercept) {
          parent.requestDisallowInterceptTouchEvent(true);
        }
      }
    } else if (!(this instanceof BottomSheetDragCallback)) {
      // Both coordinates are kept because onViewReleased slides the content back to exactly this
      // point.
      CallResponseDragCallback callResponseDragCallback = (CallResponseDragCallback) this;
      callResponseDragCallback.originalLeft = view.getLeft();
      callResponseDragCallback.originalTop = view.getTop();
      CallResponseLayout callResponseLayout = callResponseDragCallback.host;
      // With animations on, the animation attached to contentView is removed and the overlay is
      // hidden, so the content follows the pointer alone; onViewReleased starts a fade and shows
      // the overlay again.
      if (callResponseLayout.animationEnabled) {
        callResponseLayout.contentView.setAnimation(null);
        callResponseDragCallback.host.overlayView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only the horizontal swipe returns a nonzero horizontal range, the full view width, which
   * ViewDragHelper uses when checking touch slop on this axis.
   */
  public int getViewHorizontalDragRange(View view) {
    if (!(this instanceof SwipeDismissCallback)) {
      return 0;
    }
    return view.getWidth();
  }

  public int getViewVerticalDragRange(View view) {
    if (!(this instanceof VerticalSwipeDismissCallback)) {
      if (!(this instanceof BottomSheetDragCallback)) {
        return 0;
      }
      // A hideable sheet can travel down to parentHeight; otherwise it travels only to
      // collapsedOffset.
      BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDragCallback) this).behavior;
      return bottomSheetBehavior.hideable ? bottomSheetBehavior.parentHeight : bottomSheetBehavior.collapsedOffset;
    }
    return view.getHeight();
  }

  /**
   * Only the horizontal swipe moves sideways. The other three return their current left, so
   * dragging never shifts them horizontally.
   */
  public int clampViewPositionHorizontal(View view, int i, int i2) {
    if (!(this instanceof CallResponseDragCallback)) {
      if (!(this instanceof VerticalSwipeDismissCallback)) {
        if (!(this instanceof BottomSheetDragCallback)) {
          SwipeDismissCallback swipeDismissCallback = (SwipeDismissCallback) this;
          // Layout direction 1 is right-to-left, which mirrors the allowed side for directions 0
          // and 1.
          boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
          int swipeDirection = swipeDismissCallback.host.swipeDirection;
          int min;
          int max;
          // With originalLeft 0 and width 300 in left-to-right, direction 0 allows [0, 300] and
          // direction 1 allows [-300, 0]. Any other value allows [-300, 300], and right-to-left
          // swaps the ranges of the first two.
          if (swipeDirection == 0) {
            if (isRtl) {
              min = swipeDismissCallback.originalLeft - view.getWidth();
              max = swipeDismissCallback.originalLeft;
            } else {
              min = swipeDismissCallback.originalLeft;
              max = view.getWidth() + min;
            }
          } else if (swipeDirection != 1) {
            min = swipeDismissCallback.originalLeft - view.getWidth();
            max = view.getWidth() + swipeDismissCallback.originalLeft;
          } else if (!isRtl) {
            min = swipeDismissCallback.originalLeft - view.getWidth();
            max = swipeDismissCallback.originalLeft;
          } else {
            min = swipeDismissCallback.originalLeft;
            max = view.getWidth() + min;
          }
          // For the range [0, 300], a proposed left of -50 becomes 0 and 420 becomes 300.
          return Math.min(Math.max(min, i), max);
        }
        return view.getLeft();
      }
      return view.getLeft();
    }
    return view.getLeft();
  }

  public int clampViewPositionVertical(View view, int i, int i2) {
    if (!(this instanceof CallResponseDragCallback)) {
      if (!(this instanceof VerticalSwipeDismissCallback)) {
        if (!(this instanceof BottomSheetDragCallback)) {
          // The horizontal swipe keeps its current top, so it never moves vertically.
          return view.getTop();
        }
        BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDragCallback) this).behavior;
        int minTop = bottomSheetBehavior.fitToContents ? bottomSheetBehavior.fitToContentsOffset : 0;
        int maxTop = bottomSheetBehavior.hideable ? bottomSheetBehavior.parentHeight : bottomSheetBehavior.collapsedOffset;
        // Top is kept in [fitToContentsOffset or 0, parentHeight or collapsedOffset], the same
        // lower bound as getViewVerticalDragRange.
        // With bounds 100 and 800, 50 becomes 100 and 900 becomes 800.
        return i < minTop ? minTop : i > maxTop ? maxTop : i;
      }
      VerticalSwipeDismissCallback verticalSwipeDismissCallback = (VerticalSwipeDismissCallback) this;
      // Top stays within one view height of originalTop. originalTop 200 with height 300 gives
      // [-100, 500].
      int min = verticalSwipeDismissCallback.originalTop - view.getHeight();
      return Math.min(Math.max(min, i), view.getHeight() + verticalSwipeDismissCallback.originalTop);
    }
    CallResponseDragCallback callResponseDragCallback = (CallResponseDragCallback) this;
    // The call-response content may not rise above the host's top padding, nor drop below the
    // point where its bottom meets the host's bottom. Host height 1000, padding 40 and view height
    // 200 give [40, 800].
    int paddingTop = callResponseDragCallback.host.getPaddingTop();
    return Math.min(Math.max(i, paddingTop), callResponseDragCallback.host.getHeight() - view.getHeight());
  }

  /**
   * Runs after each move with the new left and top and the deltas, and turns the move into
   * feedback for the current subclass.
   */
  public void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
    if (!(this instanceof CallResponseDragCallback)) {
      if (!(this instanceof VerticalSwipeDismissCallback)) {
        // The bottom sheet only forwards the new top to dispatchOnSlide; the rest of this branch
        // is the horizontal swipe fade.
        if (!(this instanceof BottomSheetDragCallback)) {
          SwipeDismissCallback swipeDismissCallback = (SwipeDismissCallback) this;
          // The fade runs between two points set by scaling the width with alphaStartSwipeDistance
          // and alphaEndSwipeDistance. For example, originalLeft 0, width 400, start 0.1 and end
          // 0.6 give 40 and 240, so left 140 gives alpha 0.5. Positions left of the start stay
          // opaque.
          float fadeStart = ((float) swipeDismissCallback.originalLeft) + (((float) view.getWidth()) * swipeDismissCallback.host.alphaStartSwipeDistance);
          float fadeEnd = ((float) swipeDismissCallback.originalLeft) + (((float) view.getWidth()) * swipeDismissCallback.host.alphaEndSwipeDistance);
          float f = (float) i;
          if (f <= fadeStart) {
            view.setAlpha(1.0f);
          } else if (f >= fadeEnd) {
            view.setAlpha(0.0f);
          } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((f - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
          }
        } else {
          ((BottomSheetDragCallback) this).behavior.dispatchOnSlide(i2);
        }
      } else {
        VerticalSwipeDismissCallback verticalSwipeDismissCallback = (VerticalSwipeDismissCallback) this;
        DragEventListener dragEventListener = verticalSwipeDismissCallback.host.dragListener;
        if (dragEventListener != null) {
          // Progress is the absolute top divided by the view height, capped at 1. Top 150 with
          // height 300 reports 0.5, and a top of 300 or more, or -300 or less, reports 1.
          dragEventListener.onDragProgress(view, Math.min(1.0f, Math.abs(i2) * 1.0f / view.getHeight()));
        }
      }
    } else {
      CallResponseDragCallback callResponseDragCallback = (CallResponseDragCallback) this;
      // The overlay is hidden when animations are off and the content has been pulled upward past
      // the touch slop. The visibility check keeps later moves from repeating this.
      if (!callResponseDragCallback.host.animationEnabled && callResponseDragCallback.originalTop - view.getTop() > callResponseDragCallback.host.viewConfig.getScaledTouchSlop() && callResponseDragCallback.host.overlayView.getVisibility() == View.VISIBLE) {
        callResponseDragCallback.host.overlayView.clearAnimation();
        callResponseDragCallback.host.overlayView.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Chooses where the released view settles from the x velocity f, the y velocity f2 and its
   * current position, then either starts a settle animation or finishes at once.
   */
  public void onViewReleased(View view, float f, float f2) {
    int i;
    boolean dismiss;
    if (!(this instanceof CallResponseDragCallback)) {
      if (!(this instanceof VerticalSwipeDismissCallback)) {
        if (!(this instanceof BottomSheetDragCallback)) {
          SwipeDismissCallback swipeDismissCallback = (SwipeDismissCallback) this;
          // Clearing the pointer here lets tryCaptureView accept a new drag.
          swipeDismissCallback.activePointerId = ViewDragHelper.INVALID_POINTER;
          int width = view.getWidth();
          // A horizontal fling decides by direction alone. Direction 2 accepts either sign,
          // directions 0 and 1 each accept one sign (mirrored in right-to-left), and any other
          // value never dismisses.
          if (f != 0.0f) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int swipeDirection = swipeDismissCallback.host.swipeDirection;
            if (swipeDirection == 2) {
              dismiss = true;
            } else if (swipeDirection == 0) {
              dismiss = isRtl ? f < 0.0f : f > 0.0f;
            } else if (swipeDirection == 1) {
              dismiss = isRtl ? f > 0.0f : f < 0.0f;
            } else {
              dismiss = false;
            }
          } else {
            // Without velocity, the view must have been dragged at least half its width; a width
            // of 300 needs a shift of 150 in either direction.
            dismiss = Math.abs(view.getLeft() - swipeDismissCallback.originalLeft) >= Math.round(((float) view.getWidth()) * 0.5f);
          }
          if (dismiss) {
            // The exit side follows where the view sits now, not the sign of the fling. For
            // example, originalLeft 0, width 300 and left -20 send it to -300.
            int left = view.getLeft();
            if (left < swipeDismissCallback.originalLeft) {
              i = swipeDismissCallback.originalLeft - width;
            } else {
              i = swipeDismissCallback.originalLeft + width;
            }
          } else {
            i = swipeDismissCallback.originalLeft;
          }
          // A false result means no motion remains, so a dismissal is finished here by hiding the
          // view and dispatching at once. The listener must be a SwipeDismissListener or the cast
          // throws.
          if (swipeDismissCallback.host.viewDragHelper.smoothSlideTo(i, view.getTop())) {
            // SwipeSettleRunnable receives the host, the view and the dismiss flag, and is posted
            // for the next animation frame.
            view.postOnAnimation(new SwipeSettleRunnable(swipeDismissCallback.host, view, dismiss));
          } else if (dismiss) {
            DismissListener dismissListener = swipeDismissCallback.host.listener;
            if (dismissListener != null) {
              SwipeDismissListener swipeDismissListener = (SwipeDismissListener) dismissListener;
              view.setVisibility(View.GONE);
              swipeDismissListener.bar.dispatchDismiss(0);
              return;
            }
          }
          return;
        } else {
          BottomSheetDragCallback bottomSheetDragCallback = (BottomSheetDragCallback) this;
          // targetState starts at 3, and each branch replaces it only when it picks an offset tied
          // to another state.
          int targetState = 3;
          // On an upward fling, a fit-to-contents sheet goes to fitToContentsOffset. Otherwise the
          // sheet stops at halfExpandedOffset with state 6 when it is still below that offset, or
          // goes to 0 when it is at or above it.
          if (f2 < 0.0f) {
            BottomSheetBehavior bottomSheetBehavior = bottomSheetDragCallback.behavior;
            if (bottomSheetBehavior.fitToContents) {
              i = bottomSheetBehavior.fitToContentsOffset;
            } else {
              int top = view.getTop();
              i = bottomSheetDragCallback.behavior.halfExpandedOffset;
              if (top > i) {
                targetState = 6;
              } else {
                i = 0;
              }
            }
          } else {
            // The sheet goes to parentHeight with state 5 only when hideable is set, shouldHide
            // accepts the fling, and the view is either below collapsedOffset or moving more
            // vertically than horizontally.
            if (bottomSheetDragCallback.behavior.hideable && bottomSheetDragCallback.behavior.shouldHide(view, f2)
                && (view.getTop() > bottomSheetDragCallback.behavior.collapsedOffset || Math.abs(f) < Math.abs(f2))) {
              i = bottomSheetDragCallback.behavior.parentHeight;
              targetState = 5;
            } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
              i = bottomSheetDragCallback.behavior.collapsedOffset;
              targetState = 4;
            } else {
              // With no usable fling the sheet snaps to the nearest point and ties go to
              // collapsedOffset. For example, with fitToContents false, halfExpandedOffset 500,
              // collapsedOffset 900 and top 700, both distances are 200, so it settles at 900 with
              // state 4.
              int top = view.getTop();
              if (bottomSheetDragCallback.behavior.fitToContents) {
                // Strict less-than sends ties to collapsedOffset, as in the half-expanded branch
                // below.
                if (Math.abs(top - bottomSheetDragCallback.behavior.fitToContentsOffset) < Math.abs(top - bottomSheetDragCallback.behavior.collapsedOffset)) {
                  i = bottomSheetDragCallback.behavior.fitToContentsOffset;
                } else {
                  i = bottomSheetDragCallback.behavior.collapsedOffset;
                  targetState = 4;
                }
              } else {
                if (top < bottomSheetDragCallback.behavior.halfExpandedOffset) {
                  // Above halfExpandedOffset the current top is its distance to 0, so the sheet
                  // goes to 0 if that is less than the distance to collapsedOffset, otherwise to
                  // halfExpandedOffset.
                  if (top < Math.abs(top - bottomSheetDragCallback.behavior.collapsedOffset)) {
                    i = 0;
                  } else {
                    i = bottomSheetDragCallback.behavior.halfExpandedOffset;
                    targetState = 6;
                  }
                } else if (Math.abs(top - bottomSheetDragCallback.behavior.halfExpandedOffset) < Math.abs(top - bottomSheetDragCallback.behavior.collapsedOffset)) {
                  i = bottomSheetDragCallback.behavior.halfExpandedOffset;
                  targetState = 6;
                } else {
                  i = bottomSheetDragCallback.behavior.collapsedOffset;
                  targetState = 4;
                }
              }
            }
          }
          // While smoothSlideTo reports remaining motion, the state becomes 2 and a SettleRunnable
          // carrying targetState is posted. When the view is already at the target, targetState is
          // set at once.
          if (bottomSheetDragCallback.behavior.viewDragHelper.smoothSlideTo(view.getLeft(), i)) {
            bottomSheetDragCallback.behavior.setStateInternal(2);
            view.postOnAnimation(new SettleRunnable(bottomSheetDragCallback.behavior, view, targetState));
            return;
          }
          bottomSheetDragCallback.behavior.setStateInternal(targetState);
          return;
        }
      } else {
        VerticalSwipeDismissCallback verticalSwipeDismissCallback = (VerticalSwipeDismissCallback) this;
        verticalSwipeDismissCallback.activePointerId = ViewDragHelper.INVALID_POINTER;
        // shouldDismiss decides from the y velocity and originalTop; when it refuses, the view
        // returns to originalTop.
        if (!verticalSwipeDismissCallback.host.shouldDismiss(view, f2, verticalSwipeDismissCallback.originalTop)) {
          dismiss = false;
          i = verticalSwipeDismissCallback.originalTop;
        } else if (view.getTop() < verticalSwipeDismissCallback.originalTop) {
          i = verticalSwipeDismissCallback.originalTop - view.getHeight();
          dismiss = true;
        } else {
          i = verticalSwipeDismissCallback.originalTop + view.getHeight();
          dismiss = true;
        }
        VerticalSwipeDismissBehavior verticalSwipeDismissBehavior = verticalSwipeDismissCallback.host;
        // With dragFirst set and a listener present, a dismissal goes to onDragReleased with no
        // slide. Otherwise the view slides, and a slide that is already complete posts nothing.
        if (verticalSwipeDismissBehavior.dragFirst) {
          if (dismiss && verticalSwipeDismissBehavior.dragListener != null) {
            verticalSwipeDismissCallback.host.dragListener.onDragReleased(view);
          } else if (verticalSwipeDismissCallback.host.dragHelper.smoothSlideTo(view.getLeft(), i)) {
            view.postOnAnimation(new VerticalSettleRunnable(verticalSwipeDismissCallback.host, view, dismiss));
          }
        } else if (verticalSwipeDismissBehavior.dragHelper.smoothSlideTo(view.getLeft(), i)) {
          view.postOnAnimation(new VerticalSettleRunnable(verticalSwipeDismissCallback.host, view, dismiss));
        } else if (dismiss) {
          DragEventListener dragEventListener = verticalSwipeDismissCallback.host.dragListener;
          if (dragEventListener != null) {
            dragEventListener.onDragReleased(view);
          }
        }
      }
    } else {
      CallResponseDragCallback callResponseDragCallback = (CallResponseDragCallback) this;
      // With touch exploration on, any release dismisses through the listener, however far the
      // content moved, and nothing slides back.
      AccessibilityManager accessibilityManager = callResponseDragCallback.host.accessibilityHelper.getAccessibilityManager();
      if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
        callResponseDragCallback.host.dismissListener.onDismiss();
        return;
      } else if (callResponseDragCallback.originalTop - view.getTop() > callResponseDragCallback.host.getHeight() / 3) {
        OnDismissListener onDismissListener = callResponseDragCallback.host.dismissListener;
        if (onDismissListener != null) {
          onDismissListener.onDismiss();
          if (!callResponseDragCallback.host.dismissEnabled) {
            return;
          }
        }
      }
      // Slides back to the point recorded in onViewCaptured. With animations on, it then restarts
      // the fade and shows the overlay that capture removed.
      callResponseDragCallback.host.dragHelper.smoothSlideTo(callResponseDragCallback.originalLeft, callResponseDragCallback.originalTop);
      CallResponseLayout callResponseLayout = callResponseDragCallback.host;
      if (callResponseLayout.animationEnabled) {
        AnimationSet animation = AnimationFactory.createFadeAnimation(callResponseLayout.contentView);
        callResponseDragCallback.host.contentView.startAnimation(animation);
        callResponseDragCallback.host.overlayView.setVisibility(View.VISIBLE);
      }
      callResponseDragCallback.host.invalidate();
    }
  }

  /**
   * Maps ViewDragHelper state changes per subclass. The vertical swipe forwards every state to its
   * listener, the bottom sheet reacts only to the start of a drag, and the call-response layout
   * ignores them.
   */
  public void onViewDragStateChanged(int i) {
    if (!(this instanceof VerticalSwipeDismissCallback)) {
      if (!(this instanceof BottomSheetDragCallback)) {
        if (this instanceof SwipeDismissCallback) {
          DismissListener dismissListener = ((SwipeDismissCallback) this).host.listener;
          if (dismissListener != null) {
            SwipeDismissListener swipeDismissListener = (SwipeDismissListener) dismissListener;
            // Idle resumes the bar's timeout; dragging or settling pauses it.
            if (i == ViewDragHelper.STATE_IDLE) {
              // Both calls pass the bar's managerCallback to the shared BarManager instance, so
              // the timeout stays paused for as long as the bar is dragged or settling.
              BarManager.getInstance().restoreTimeout(swipeDismissListener.bar.managerCallback);
            } else if (i == ViewDragHelper.STATE_DRAGGING || i == ViewDragHelper.STATE_SETTLING) {
              BarManager.getInstance().pauseTimeout(swipeDismissListener.bar.managerCallback);
            }
          }
        }
      } else if (i == ViewDragHelper.STATE_DRAGGING) {
        ((BottomSheetDragCallback) this).behavior.setStateInternal(1);
      }
    } else {
      DragEventListener dragEventListener = ((VerticalSwipeDismissCallback) this).host.dragListener;
      if (dragEventListener != null) {
        dragEventListener.onStateChanged(i);
      }
    }
  }
}
