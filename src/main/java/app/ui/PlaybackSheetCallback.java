package app.ui;

/** The playback viewer's sheet: the scrim, the controls and the exit on collapse. */
public class PlaybackSheetCallback extends SheetCallback {
    public final PlaybackSheetHost host;
    public final PlaybackOverlayViews overlayViews;
    public boolean slideStarted;

    public PlaybackSheetCallback(PlaybackSheetHost host, PlaybackOverlayViews overlayViews) {
        this.host = host;
        this.overlayViews = overlayViews;
    }
}
