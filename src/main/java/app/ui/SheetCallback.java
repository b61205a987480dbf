/*
 * Bottom sheet callback whose onStateChanged and onSlide test the runtime type of this against an
 * ordered chain of subclasses and run that subclass's handling inline on the fields of its host,
 * controller or shared state object. Only the first matching branch runs. Branches feed each
 * other: the filter branch of onSlide calls onStateChanged with state 1, and the drag and slide
 * sheet branches steer one another through their shared controller's two behaviors. Flags such as
 * expanded, slideStarted and atRest are set in one call and cleared in a later one.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.whatsapp.stickers.StickerStoreFeaturedTabFragment;
import com.whatsapp.util.Log;
import com.whatsapp.voipcalling.VoipCallControlBottomSheet;
import com.zalbelia.MessageReplyActivity;
import com.zalbelia.R;
import com.zalbelia.camera.CameraMediaPickerFragment;
import com.zalbelia.gallery.MediaGalleryFragmentBase;
import com.zalbelia.location.DragBottomSheetIndicator;

import java.util.Collection;
import java.util.List;

// Bottom sheet callback; each subclass's handling is dispatched here by its type.
public abstract class SheetCallback {

    /**
     * Dispatches on the runtime type; the final else casts without a check, so any type that
     * matches no earlier branch must be a CancelAnimatorCallback or the cast throws
     * ClassCastException.
     */
    public void onStateChanged(View view, int newState) {
        if (this instanceof ActivitySheetCallback) {
            ActivitySheetCallback activitySheetCallback = (ActivitySheetCallback) this;
            // The activity branch handles only 4: it reports the collapse to the activity, then
            // finishes it unless ActivityUtils.shouldStayOpen returns true, calling onBeforeFinish
            // just before finish.
            if (newState != 4) {
                return;
            }
            MessageReplyActivity messageReplyActivity = activitySheetCallback.activity;
            messageReplyActivity.onReplySheetCollapsed();
            if (activitySheetCallback.activity == null) {
                throw null;
            } else if (!ActivityUtils.shouldStayOpen(activitySheetCallback.activity)) {
                activitySheetCallback.activity.onBeforeFinish();
                activitySheetCallback.activity.finish();
            }
        } else if (this instanceof DragBottomSheetController) {
            DragBottomSheetController dragBottomSheetController = (DragBottomSheetController) this;
            // A drag start (1) while the host cannot show the gallery is undone: the behavior is
            // sent back to 4 and expanded is cleared, and the early return skips every visibility,
            // indicator and system UI update below.
            if (newState == 1 && !dragBottomSheetController.host.canShowGallery()) {
                dragBottomSheetController.host.behavior.setState(4);
                dragBottomSheetController.expanded = false;
                return;
            }
            if (newState == 3) {
                // INVISIBLE rather than GONE keeps the strip, controls and footer in the
                // layout while the sheet covers them.
                dragBottomSheetController.host.stripView.setVisibility(View.INVISIBLE);
                dragBottomSheetController.host.controlsView.setVisibility(View.INVISIBLE);
                dragBottomSheetController.host.footerView.setVisibility(View.INVISIBLE);
                // expanded makes the copy of the host's selection into the picker fragment happen
                // once per expansion, so repeated 3 callbacks do not recopy; the 4 branch below
                // clears it and copies the picker's selection back.
                if (!dragBottomSheetController.expanded) {
                    dragBottomSheetController.expanded = true;
                    HomeBase mediaPickerFragmentHost = dragBottomSheetController.host;
                    CameraMediaPickerFragment cameraMediaPickerFragment = mediaPickerFragmentHost.pickerFragment;
                    List list = mediaPickerFragmentHost.selectedMedia;
                    Collection linkedHashSet = mediaPickerFragmentHost.selectedUris;
                    MediaSelectionStore mediaSelectionStore = mediaPickerFragmentHost.selectionStore;
                    // The copy runs when either side holds URIs, so an empty host selection also
                    // empties a non-empty picker; when both are empty nothing is touched. URIs,
                    // media and store items are all replaced, selection mode then follows whether
                    // any URI remains, and the loader's observers are notified of the change.
                    if (!cameraMediaPickerFragment.selectedUris.isEmpty() || !linkedHashSet.isEmpty()) {
                        cameraMediaPickerFragment.selectedUris.clear();
                        cameraMediaPickerFragment.selectedUris.addAll(linkedHashSet);
                        cameraMediaPickerFragment.selectedMedia.clear();
                        cameraMediaPickerFragment.selectedMedia.addAll(list);
                        cameraMediaPickerFragment.selectionStore.items.clear();
                        cameraMediaPickerFragment.selectionStore.items.putAll(mediaSelectionStore.items);
                        if (cameraMediaPickerFragment.selectedUris.isEmpty()) {
                            cameraMediaPickerFragment.exitSelectionMode();
                        } else {
                            cameraMediaPickerFragment.enterSelectionMode();
                        }
                        ((MediaGalleryFragmentBase) cameraMediaPickerFragment).mediaLoader.observers.notifyChanged();
                    }
                }
                // The tip is retired the first time an expansion finds it showing: it becomes
                // GONE, the strip is measured with 0, 0 (unspecified measure specs) and shifted up
                // by its own measured height, e.g. 120 px gives translationY -120, and
                // show_camera_gallery_tip is stored as false.
                if (dragBottomSheetController.tipView.getVisibility() != View.GONE) {
                    dragBottomSheetController.tipView.setVisibility(View.GONE);
                    dragBottomSheetController.host.stripView.measure(0, 0);
                    dragBottomSheetController.host.stripView.setTranslationY((float) (-dragBottomSheetController.host.stripView.getMeasuredHeight()));
                    StringUtils.putBoolean(dragBottomSheetController.host.preferences, "show_camera_gallery_tip", false);
                }
            } else {
                // Every non-expanded state restores the controls. The strip becomes GONE when
                // the gallery can't be shown.
                dragBottomSheetController.host.stripView.setVisibility(dragBottomSheetController.host.canShowGallery() ? View.VISIBLE : View.GONE);
                dragBottomSheetController.host.controlsView.setVisibility(View.VISIBLE);
                dragBottomSheetController.host.footerView.setVisibility(View.VISIBLE);
            }
            if (newState == 4) {
                // On 4, a sheet that had been expanded copies the picker fragment's URIs, media
                // and store items back into the host, so choices made in the expanded gallery
                // carry over to the collapsed view, and the host's loader observers are notified.
                if (dragBottomSheetController.expanded) {
                    dragBottomSheetController.expanded = false;
                    CameraMediaPickerFragment pickerFragment = dragBottomSheetController.host.pickerFragment;
                    if (pickerFragment != null) {
                        dragBottomSheetController.host.selectedUris.clear();
                        dragBottomSheetController.host.selectedUris.addAll(pickerFragment.selectedUris);
                        dragBottomSheetController.host.selectedMedia.clear();
                        dragBottomSheetController.host.selectedMedia.addAll(pickerFragment.selectedMedia);
                        dragBottomSheetController.host.selectionStore.items.clear();
                        dragBottomSheetController.host.selectionStore.items.putAll(pickerFragment.selectionStore.items);
                        dragBottomSheetController.host.mediaLoader.observers.notifyChanged();
                    } else {
                        throw null;
                    }
                }
                // Selection mode is recomputed on every 4, even when expanded was already false:
                // on when the host has any selected URI, off otherwise.
                dragBottomSheetController.host.updateSelectionMode(!dragBottomSheetController.host.selectedUris.isEmpty());
                dragBottomSheetController.host.expandedHeader.setVisibility(View.INVISIBLE);
                // Transparent, matching onSlide's background at offset 0.
                dragBottomSheetController.backgroundView.setBackgroundColor(Color.TRANSPARENT);
                // The side view is hidden only when the camera view is wider than tall, e.g. 1920
                // by 1080; in portrait it keeps its visibility.
                if (dragBottomSheetController.host.cameraView.getWidth() > dragBottomSheetController.host.cameraView.getHeight()) {
                    dragBottomSheetController.host.sideView.setVisibility(View.GONE);
                }
            } else {
                // All other states, including 1 and 2 during a drag, show the expanded header,
                // whose alpha onSlide then ties to the offset.
                dragBottomSheetController.host.expandedHeader.setVisibility(View.VISIBLE);
            }
            DragBottomSheetIndicator dragBottomSheetIndicator = dragBottomSheetController.indicator;
            // The indicator is marked updating only during 1 and 2, and cleared for every other
            // state.
            dragBottomSheetIndicator.setUpdating(newState == 1 || newState == 2);
            // Settled, the chevron shows the state, also when a restore tells it where the sheet came back.
            if (newState == 3 || newState == 4) {
                dragBottomSheetIndicator.setExpanded(newState == 3);
            }
            // The system UI flags go on the root_view inside rootContainer; if it is absent the
            // method ends without touching them.
            View findViewById = dragBottomSheetController.host.rootContainer.findViewById(R.id.root_view);
            if (findViewById == null) {
                return;
            }
            // Every state except collapsed lays out behind the status bar. Collapsed hides the
            // status bar only when the host is fullscreen; otherwise the flags stay as they were.
            if (newState != 4) {
                findViewById.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (dragBottomSheetController.host.fullscreen) {
                findViewById.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else if (this instanceof ExpandSheetCallback) {
            // A drag start (1) immediately asks the behavior for 3, so this sheet is sent open as
            // soon as a drag begins; other states are ignored.
            if (newState != 1) {
                return;
            }
            ((ExpandSheetCallback) this).behavior.setState(3);
        } else if (this instanceof FilterSheetCallback) {
            FilterSheetCallback filterSheetCallback = (FilterSheetCallback) this;
            // 4 is recorded in the shared state, but the collapse is reported only when the
            // sheet's top plus the peek height equals the container height, i.e. it rests at the
            // bottom: a 1000 px container with peek 200 needs getTop() == 800. The list is then
            // hidden, pendingShow cleared and collapsedAtBottom set, so onSlide treats the next
            // movement as a drag.
            if (newState == 4) {
                BottomSheetState bottomSheetState = filterSheetCallback.state;
                bottomSheetState.sheetState = newState;
                int peekHeight = bottomSheetState.behavior.getPeekHeight();
                if (view.getTop() + peekHeight == filterSheetCallback.state.container.getHeight()) {
                    filterSheetCallback.state.sheetListener.onSheetCollapsed();
                    filterSheetCallback.state.filterList.setVisibility(View.INVISIBLE);
                    filterSheetCallback.state.collapsedAtBottom = true;
                    filterSheetCallback.state.pendingShow = false;
                }
            } else if (newState == 3) {
                filterSheetCallback.state.sheetState = newState;
                // The animator is optional and is told 1 on expansion only when present.
                SheetAnimator sheetAnimator = filterSheetCallback.state.sheetAnimator;
                if (sheetAnimator != null) {
                    sheetAnimator.applyState(1);
                }
                // The sheet counts as expanded only when its top meets the container top;
                // otherwise expandedBelowTop is set for onSlide. A true expansion bumps
                // filter_dismissal_amount, which stops growing at 6: stored values 0 to 5 are
                // incremented, 6 fails the check and is left alone.
                if (view.getTop() == filterSheetCallback.state.container.getTop()) {
                    filterSheetCallback.state.sheetListener.onSheetExpanded();
                    int dismissals = filterSheetCallback.state.preferences.sharedPreferences.getInt("filter_dismissal_amount", 0);
                    if (dismissals <= 5) {
                        StringUtils.putInt(filterSheetCallback.state.preferences, "filter_dismissal_amount", dismissals + 1);
                    }
                    filterSheetCallback.state.expandedBelowTop = false;
                } else {
                    filterSheetCallback.state.expandedBelowTop = true;
                }
                filterSheetCallback.state.filterList.setVisibility(View.VISIBLE);
                // Once expanded, the selected item gets a focus accessibility event, but only
                // if it is currently laid out.
                RecyclerView.LayoutManager recyclerLayoutHolder = filterSheetCallback.state.filterList.getLayoutManager();
                if (recyclerLayoutHolder != null) {
                    View child = recyclerLayoutHolder.findViewByPosition(filterSheetCallback.state.selectedPosition);
                    if (child != null) {
                        child.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            } else if (newState == 1) {
                // A drag start tells the activity's FilterListener whether the list was hidden, as
                // after a collapse at the bottom, or shown; when getActivity returns null neither
                // call is made.
                if (filterSheetCallback.state.filterList.getVisibility() == View.INVISIBLE) {
                    FilterListener filterListener = (FilterListener) ((FilterHolder) filterSheetCallback.state.sheetListener).fragment.getActivity();
                    if (filterListener != null) {
                        filterListener.onDragStartedWhileHidden();
                    }
                } else {
                    FilterListener filterListener = (FilterListener) ((FilterHolder) filterSheetCallback.state.sheetListener).fragment.getActivity();
                    if (filterListener != null) {
                        filterListener.onDragStartedWhileShown();
                    }
                }
                filterSheetCallback.state.pendingShow = false;
                // Without an animator, any showRunnable already posted to the handler is removed
                // and the runnable is run at once, so it takes effect now and is not run a second
                // time later.
                if (filterSheetCallback.state.sheetAnimator == null) {
                    filterSheetCallback.state.handler.removeCallbacks(filterSheetCallback.state.showRunnable);
                    filterSheetCallback.state.showRunnable.run();
                }
                filterSheetCallback.state.filterList.setVisibility(View.VISIBLE);
            }
            // Whatever the state number, once the shared state reads collapsed or expanded one
            // deferred action is applied: a pending reset wins over a pending selection, and a
            // selection left pending while a reset runs waits for a later call.
            if (filterSheetCallback.state.isCollapsed() || filterSheetCallback.state.isExpanded()) {
                if (filterSheetCallback.state.hasPendingReset) {
                    filterSheetCallback.state.applyReset();
                    filterSheetCallback.state.hasPendingReset = false;
                } else if (filterSheetCallback.state.hasPendingSelection) {
                    filterSheetCallback.state.applySelection(filterSheetCallback.state.pendingSelection);
                    filterSheetCallback.state.hasPendingSelection = false;
                }
            }
        } else if (this instanceof DragBottomSheetCallback) {
            DragBottomSheetCallback dragBottomSheetCallback = (DragBottomSheetCallback) this;
            if (newState == 3) {
                SheetController sheetController = dragBottomSheetCallback.controller;
                // While the slide sheet's state is 3, the drag sheet is passed 5 instead of being
                // laid out.
                if (sheetController.slideSheetBehavior.state == 3) {
                    sheetController.dragSheetBehavior.setState(5);
                } else {
                    // Otherwise the offset is peek + (height - peek), which equals the full view
                    // height: height 600 and peek 150 give 600. The sheet then becomes
                    // non-hideable and the indicator shows expanded.
                    int height = view.getHeight();
                    int peekHeight = sheetController.dragSheetBehavior.getPeekHeight();
                    sheetController.setDragSheetOffset(((float) peekHeight) + ((float) (height - peekHeight)), true);
                    sheetController.dragSheetBehavior.hideable = false;
                    sheetController.dragIndicator.setExpanded(true);
                }
            } else if (newState == 4) {
                if (dragBottomSheetCallback.controller.slideSheetBehavior.state == 3) {
                    dragBottomSheetCallback.controller.dragSheetBehavior.setState(5);
                } else {
                    BottomSheetBehavior bottomSheetBehavior = dragBottomSheetCallback.controller.dragSheetBehavior;
                    // On 4 the drag sheet is made non-hideable before its offset is set to the
                    // peek height, and the indicator shows collapsed.
                    bottomSheetBehavior.hideable = false;
                    dragBottomSheetCallback.controller.setDragSheetOffset((float) bottomSheetBehavior.getPeekHeight(), true);
                    dragBottomSheetCallback.controller.dragIndicator.setExpanded(false);
                }
            }
            // updating is true only for 1 and 2, the same rule the drag controller's indicator
            // uses.
            boolean updating = false;
            if (newState == 1) {
                updating = true;
            }
            if (newState == 2) {
                updating = true;
            }
            dragBottomSheetCallback.controller.dragIndicator.setUpdating(updating);
            // 1, 2 and 4 scroll the list back to its first item; other states keep the scroll
            // position.
            if (newState == 2 || newState == 1 || newState == 4) {
                dragBottomSheetCallback.controller.listView.scrollToPosition(0);
            }
        } else if (this instanceof FinishSheetCallback) {
            // Only 5 finishes the activity; overridePendingTransition(0, 0) straight after finish
            // asks for no exit animation.
            if (newState != 5) {
                return;
            }
            ((FinishSheetCallback) this).activity.finish();
            ((FinishSheetCallback) this).activity.overridePendingTransition(0, 0);
        } else if (this instanceof HideSheetCallback) {
            HideSheetCallback hideSheetCallback = (HideSheetCallback) this;
            if (newState == 5 || newState == 4) {
                hideSheetCallback.dialogFragment.dismiss();
            }
        } else if (this instanceof MediaSheetCallback) {
            ((MediaSheetCallback) this).host.onSheetStateChanged(newState);
        } else if (this instanceof PlaybackExitCallback) {
            // Only 4 ends the playback activity, again with no exit transition.
            if (newState == 4) {
                ((PlaybackExitCallback) this).activity.finish();
                ((PlaybackExitCallback) this).activity.overridePendingTransition(0, 0);
            }
        } else if (this instanceof PlaybackSheetCallback) {
            PlaybackSheetCallback playbackSheetCallback = (PlaybackSheetCallback) this;
            if (newState == 4) {
                // The playback holder is required once the sheet reaches 4; the exit is logged
                // with the fragment before being reported.
                PlaybackHolder playbackHolder = playbackSheetCallback.host.playbackCallback;
                if (playbackHolder == null) {
                    throw null;
                }
                Log.i(new StringBuilder("playbackFragment/onPlaybackExit ").append(playbackHolder.playbackFragment).toString());
                // The exit is reported only when getActivity returns a listener.
                PlaybackListener playbackListener = (PlaybackListener) playbackHolder.playbackFragment.getActivity();
                if (playbackListener != null) {
                    playbackListener.onPlaybackExit(1);
                }
            } else if (newState == 3) {
                PlaybackSheetHost playbackSheetHost = playbackSheetCallback.host;
                // The expansion is acted on only if the host's own behavior also reads 3. Then the
                // media controller is collapsed and slideStarted cleared, so the next onSlide
                // expands the controller again, and playback is reset.
                if (playbackSheetHost.behavior.state == 3) {
                    playbackSheetHost.getMediaController().setExpanded(false);
                    playbackSheetCallback.slideStarted = false;
                    playbackSheetCallback.host.resetPlayback();
                }
            }
        } else if (this instanceof SheetDismissCallback) {
            SheetDismissCallback sheetDismissCallback = (SheetDismissCallback) this;
            if (newState == 4 || newState == 5) {
                sheetDismissCallback.dialogFragment.dismiss();
            }
        } else if (this instanceof SlideBottomSheetCallback) {
            SlideBottomSheetCallback slideBottomSheetCallback = (SlideBottomSheetCallback) this;
            if (newState == 5) {
                // Hidden: the spacer shrinks to zero height at full width. The offset becomes
                // 0, raised to minSlideSheetOffset if that is larger.
                slideBottomSheetCallback.controller.slideSheetSpacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                slideBottomSheetCallback.controller.slideSheetOffset = 0.0f;
                slideBottomSheetCallback.controller.setSlideSheetOffset(Math.max(slideBottomSheetCallback.controller.minSlideSheetOffset, 0.0f), true);
                slideBottomSheetCallback.controller.resetSlideSheet();
            } else if (newState == 3) {
                // On expand, the drag sheet is passed 5 unless its state already equals 5. In that
                // case its offset is zeroed directly.
                if (slideBottomSheetCallback.controller.dragSheetBehavior.state != 5) {
                    slideBottomSheetCallback.controller.dragSheetBehavior.hideable = true;
                    slideBottomSheetCallback.controller.dragSheetBehavior.setState(5);
                } else {
                    slideBottomSheetCallback.controller.setDragSheetOffset(0.0f, false);
                }
                // The slide sheet offset becomes peek + view height, e.g. peek 100 and height 500
                // give 600, and is applied raised to at least minSlideSheetOffset; the field keeps
                // the unraised value, as in onSlide.
                int peekHeight = slideBottomSheetCallback.controller.slideSheetBehavior.getPeekHeight();
                int height = view.getHeight();
                slideBottomSheetCallback.controller.slideSheetOffset = (float) (peekHeight + height);
                slideBottomSheetCallback.controller.setSlideSheetOffset(Math.max(slideBottomSheetCallback.controller.minSlideSheetOffset, slideBottomSheetCallback.controller.slideSheetOffset), true);
                slideBottomSheetCallback.controller.onSlideSheetExpanded();
            }
            // For every state, an empty slideSheetItems list resets the slide sheet, so after a 5
            // resetSlideSheet may run twice in the same call.
            if (slideBottomSheetCallback.controller.slideSheetItems.isEmpty()) {
                slideBottomSheetCallback.controller.resetSlideSheet();
            }
        } else if (this instanceof StickerStoreSheetCallback) {
            StickerStoreSheetCallback stickerStoreSheetCallback = (StickerStoreSheetCallback) this;
            // 5 dismisses the store; 3 refreshes the featured tab only when it exists and has a
            // refresh pending.
            if (newState == 5) {
                stickerStoreSheetCallback.storeFragment.dismiss();
            } else if (newState == 3) {
                StickerStoreFeaturedTabFragment stickerStoreFeaturedTabFragment = stickerStoreSheetCallback.storeFragment.featuredTabFragment;
                if (stickerStoreFeaturedTabFragment != null && stickerStoreFeaturedTabFragment.refreshPending) {
                    stickerStoreFeaturedTabFragment.refresh();
                }
            }
        } else if (this instanceof VoipSheetCallback) {
            VoipSheetCallback voipSheetCallback = (VoipSheetCallback) this;
            // Only settled states (3, 4, 5) are handled. The offset comes from the behavior's state,
            // not from newState: 3 maps to 1, 4 to 0, anything else to -1.
            if (voipSheetCallback.sheet.behavior != null && (newState == 3 || newState == 4 || newState == 5)) {
                VoipCallControlBottomSheet voipCallControlBottomSheet = voipSheetCallback.sheet;
                float offset = -1.0f;
                int behaviorState = voipCallControlBottomSheet.behavior.state;
                if (behaviorState == 3) {
                    offset = 1.0f;
                } else if (behaviorState == 4) {
                    offset = 0.0f;
                }
                voipCallControlBottomSheet.onSheetSlide(offset);
                // Offsets 0 and -1 send offsetListener the distance the top moved since lastTop,
                // then store the new top: lastTop 400 and top 420 send 20. Offset 1 skips this and
                // leaves lastTop as it was.
                if (offset <= 0.0f) {
                    voipSheetCallback.sheet.offsetListener.onSheetOffset(view.getTop() - voipSheetCallback.lastTop, offset);
                    voipSheetCallback.lastTop = view.getTop();
                }
                voipSheetCallback.sheet.slideView.setSlideOffset(offset);
            }
            // Visibility is reported for every state, drags and settling included, and is false
            // only for 5.
            voipSheetCallback.sheet.offsetListener.onSheetVisibilityChanged(newState != 5);
        } else if (this instanceof NoopSheetCallback) {
            NoopSheetCallback noopSheetCallback = (NoopSheetCallback) this;
            if (newState == 4 || newState == 5) {
                noopSheetCallback.dialogFragment.dismiss();
            }
        } else {
            CancelAnimatorCallback cancelAnimatorCallback = (CancelAnimatorCallback) this;
            if (newState == 5) {
                cancelAnimatorCallback.dialog.cancel();
            }
        }
    }

    /**
     * Uses the same type chain as onStateChanged, but a type matching none of the checks reaches a
     * return and does nothing. The branches read slideOffset as 0 at peek and 1 when fully
     * expanded; the drag sheet branch also maps negative values below peek.
     */
    public void onSlide(View view, float slideOffset) {
        if (this instanceof ActivitySheetCallback) {
            // Below 0.5 the activity finishes unless shouldStayOpen returns true; unlike the 4
            // branch of onStateChanged, onReplySheetCollapsed is not called here. Each slide event
            // under the threshold repeats the check.
            if (slideOffset < 0.5f) {
                ActivitySheetCallback activitySheetCallback = (ActivitySheetCallback) this;
                MessageReplyActivity messageReplyActivity = activitySheetCallback.activity;
                if (messageReplyActivity == null) {
                    throw null;
                } else if (!ActivityUtils.shouldStayOpen(messageReplyActivity)) {
                    activitySheetCallback.activity.onBeforeFinish();
                    activitySheetCallback.activity.finish();
                }
            }
        } else if (!(this instanceof DragBottomSheetController)) {
            if (!(this instanceof FilterSheetCallback)) {
                if (!(this instanceof DragBottomSheetCallback)) {
                    if (!(this instanceof SlideBottomSheetCallback)) {
                        if (!(this instanceof MediaSheetCallback)) {
                            if (this instanceof PlaybackSheetCallback) {
                                PlaybackSheetCallback playbackSheetCallback = (PlaybackSheetCallback) this;
                                float alpha = 1.0f;
                                // Controls are refreshed only above 0.95; any lower offset hides
                                // them.
                                if (slideOffset > 0.95f) {
                                    playbackSheetCallback.host.refreshControls();
                                } else {
                                    playbackSheetCallback.host.hideControls(false, false);
                                }
                                PlaybackOverlayViews playbackOverlayViews = playbackSheetCallback.overlayViews;
                                // Scrim alpha rises linearly over the lower half and holds at 1
                                // above it: 0.25 gives 0.5, 0.5 and above give 1.
                                if (slideOffset < 0.5f) {
                                    alpha = slideOffset * 2.0f;
                                }
                                playbackOverlayViews.scrimView.setAlpha(alpha);
                                // Every slide offset is forwarded to the activity when getActivity
                                // returns a listener.
                                PlaybackListener playbackListener = (PlaybackListener) playbackSheetCallback.host.playbackCallback.playbackFragment.getActivity();
                                if (playbackListener != null) {
                                    playbackListener.onSheetSlide(slideOffset);
                                }
                                // The media controller is expanded on the first slide after
                                // slideStarted was cleared; the flag stays true until
                                // onStateChanged sees a confirmed 3.
                                if (!playbackSheetCallback.slideStarted) {
                                    playbackSheetCallback.host.getMediaController().setExpanded(true);
                                    playbackSheetCallback.slideStarted = true;
                                    return;
                                }
                                return;
                            } else if (!(this instanceof StickerStoreSheetCallback)) {
                                if (!(this instanceof VoipSheetCallback)) {
                                    return;
                                }
                                VoipSheetCallback voipSheetCallback = (VoipSheetCallback) this;
                                voipSheetCallback.sheet.onSheetSlide(slideOffset);
                                voipSheetCallback.sheet.slideView.setSlideOffset(slideOffset);
                                // Offsets at or below 0 also report movement to offsetListener:
                                // with a recorded lastTop the top's change since then, otherwise
                                // an estimate of -offset times peek height, e.g. -0.5 with peek
                                // 200 gives 100. lastTop then takes the current top.
                                if (slideOffset <= 0.0f) {
                                    if (voipSheetCallback.lastTop > 0) {
                                        voipSheetCallback.sheet.offsetListener.onSheetOffset(view.getTop() - voipSheetCallback.lastTop, slideOffset);
                                    } else {
                                        VoipCallControlBottomSheet voipCallControlBottomSheet = voipSheetCallback.sheet;
                                        voipCallControlBottomSheet.offsetListener.onSheetOffset((int) (-(slideOffset * ((float) voipCallControlBottomSheet.behavior.getPeekHeight()))), slideOffset);
                                    }
                                    voipSheetCallback.lastTop = view.getTop();
                                    return;
                                }
                                return;
                            } else {
                                return;
                            }
                        } else {
                            PlaybackSheetHost playbackSheetHost = ((MediaSheetCallback) this).host;
                            PlaybackOverlayViews overlayViews = playbackSheetHost.getOverlayViews();
                            // The expanded overlay is made visible and fades in linearly, while
                            // the collapsed one fades out as 1 - offset^4 and stays mostly opaque
                            // until late: 0.5 gives 0.9375, 0.9 gives about 0.34.
                            overlayViews.expandedView.setVisibility(View.VISIBLE);
                            overlayViews.expandedView.setAlpha(slideOffset);
                            overlayViews.collapsedView.setAlpha(1.0f - ((float) Math.pow((double) slideOffset, 4.0d)));
                            // atRest tracks whether the offset is exactly 0, and onAtRestChanged
                            // fires only on a change; this runs only when the media controller is
                            // ready and the caption is empty, otherwise atRest keeps its last
                            // value.
                            if (playbackSheetHost.getMediaController().isReady() && TextUtils.isEmpty(playbackSheetHost.getCaption())) {
                                if (slideOffset != 0.0f) {
                                    if (playbackSheetHost.atRest) {
                                        playbackSheetHost.atRest = false;
                                        playbackSheetHost.onAtRestChanged(false);
                                    }
                                } else if (!playbackSheetHost.atRest) {
                                    playbackSheetHost.atRest = true;
                                    playbackSheetHost.onAtRestChanged(true);
                                }
                            }
                            // Controls are refreshed on every slide, whatever happened above.
                            playbackSheetHost.refreshControls();
                            return;
                        }
                    }
                    // The slide sheet offset follows the drag as peek plus the offset's share of
                    // the view height: peek 100, height 500 and offset 0.4 give 300. It is applied
                    // with false, unlike the true used at rest in onStateChanged, and floored at
                    // minSlideSheetOffset while the field keeps the raw sum.
                    float height = ((float) view.getHeight()) * slideOffset;
                    SheetController sheetController = ((SlideBottomSheetCallback) this).controller;
                    float sheetOffset = ((float) sheetController.slideSheetBehavior.getPeekHeight()) + height;
                    sheetController.slideSheetOffset = sheetOffset;
                    sheetController.setSlideSheetOffset(Math.max(sheetController.minSlideSheetOffset, sheetOffset), false);
                    return;
                }
                DragBottomSheetCallback dragBottomSheetCallback = (DragBottomSheetCallback) this;
                // From 0 upward the drag sheet offset moves between peek and the full height: peek
                // 150, height 600 and offset 0.5 give 150 + 450 * 0.5 = 375. Below 0 it shrinks
                // from peek toward 0, e.g. -0.5 gives 75. A NaN offset leaves the sheet offset
                // alone but still reaches the indicator.
                if (slideOffset >= 0.0f) {
                    int height = view.getHeight();
                    int peekHeight = dragBottomSheetCallback.controller.dragSheetBehavior.getPeekHeight();
                    dragBottomSheetCallback.controller.setDragSheetOffset(((float) peekHeight) + (((float) (height - peekHeight)) * slideOffset), false);
                } else if (!Float.isNaN(slideOffset)) {
                    float peekHeight = (float) dragBottomSheetCallback.controller.dragSheetBehavior.getPeekHeight();
                    dragBottomSheetCallback.controller.setDragSheetOffset(peekHeight + (peekHeight * slideOffset), false);
                }
                dragBottomSheetCallback.controller.dragIndicator.setOffset(slideOffset);
                return;
            }
            FilterSheetCallback filterSheetCallback = (FilterSheetCallback) this;
            BottomSheetState bottomSheetState = filterSheetCallback.state;
            // A filter sheet resting at the bottom, or expanded short of the top, that starts to
            // move gets onStateChanged(view, 1) so the drag-start handling runs; clearing the flag
            // keeps this to once per departure.
            if (bottomSheetState.isCollapsed() && bottomSheetState.collapsedAtBottom) {
                filterSheetCallback.onStateChanged(view, 1);
                filterSheetCallback.state.collapsedAtBottom = false;
            } else if (bottomSheetState.isExpanded() && bottomSheetState.expandedBelowTop) {
                filterSheetCallback.onStateChanged(view, 1);
                filterSheetCallback.state.expandedBelowTop = false;
            }
            FilterHolder filterHolder = (FilterHolder) filterSheetCallback.state.sheetListener;
            FilterListener filterListener = (FilterListener) filterHolder.fragment.getActivity();
            if (filterListener != null) {
                filterListener.onFilterSheetSlide(slideOffset);
            }
            // Visible items scale from 0.65 at offset 0 to 1 at offset 1, and the selected item's
            // check mark from 0.55 to 1: offset 0.5 gives 0.825 and 0.775. Only positions between
            // the first and last visible ones are touched, and positions without a view are
            // skipped.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) filterSheetCallback.state.filterList.getLayoutManager();
            if (linearLayoutManager != null) {
                float itemScale = (slideOffset * 0.35f) + 0.65f;
                float checkScale = (slideOffset * 0.45f) + 0.55f;
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                for (; position <= lastPosition; position++) {
                    View child = linearLayoutManager.findViewByPosition(position);
                    if (child != null) {
                        child.setScaleX(itemScale);
                        child.setScaleY(itemScale);
                        if (position == filterSheetCallback.state.selectedPosition) {
                            View findViewById = child.findViewById(R.id.selection_check);
                            if (findViewById != null) {
                                findViewById.setScaleX(checkScale);
                                findViewById.setScaleY(checkScale);
                            }
                        }
                    }
                }
            }
            // The preview shrinks as the sheet rises, scale = 1 - previewScale * offset:
            // previewScale 0.2 at offset 1 gives 0.8, offset 0 restores 1.
            filterSheetCallback.state.previewView.setScaleX(1.0f - (filterSheetCallback.state.previewScale * slideOffset));
            filterSheetCallback.state.previewView.setScaleY(1.0f - (slideOffset * filterSheetCallback.state.previewScale));
        } else {
            DragBottomSheetController dragBottomSheetController = (DragBottomSheetController) this;
            // The expanded header fades in as controls and footer fade out, in step with the
            // visibility switch in onStateChanged.
            dragBottomSheetController.host.expandedHeader.setAlpha(slideOffset);
            dragBottomSheetController.host.controlsView.setAlpha(1.0f - slideOffset);
            dragBottomSheetController.host.footerView.setAlpha(1.0f - slideOffset);
            // The background darkens by putting offset * 255 in the alpha byte of black: 0.5 gives
            // 127, i.e. 0x7F000000, and 0 gives the transparent color set on 4.
            dragBottomSheetController.backgroundView.setBackgroundColor(((int) (slideOffset * 255.0f)) << 24);
            dragBottomSheetController.indicator.setOffset(slideOffset);
        }
    }
}
