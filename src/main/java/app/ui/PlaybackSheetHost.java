/*
 * Base of a media viewer whose content sits under a bottom sheet. It holds the sheet behavior, the
 * playback fragment holder and an atRest flag. Subclasses supply the overlay views, media
 * controller and caption, and handle sheet-state and rest changes, control refresh and hiding, and
 * playback reset.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A media or playback viewer whose sheet rises over the media; the viewer screen fills in the rest. */
public abstract class PlaybackSheetHost {
    public final BottomSheetBehavior behavior;
    public final PlaybackHolder playbackCallback;
    public boolean atRest;

    public PlaybackSheetHost(BottomSheetBehavior behavior, PlaybackHolder playbackCallback) {
        this.behavior = behavior;
        this.playbackCallback = playbackCallback;
    }

    public abstract PlaybackOverlayViews getOverlayViews();

    public abstract PlaybackMediaController getMediaController();

    public abstract CharSequence getCaption();

    public abstract void onSheetStateChanged(int state);

    public abstract void onAtRestChanged(boolean atRest);

    public abstract void refreshControls();

    public abstract void hideControls(boolean animate, boolean immediately);

    public abstract void resetPlayback();
}
