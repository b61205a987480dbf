package app.ui;

/** The media viewer's sheet: cross-fades the overlays. */
public class MediaSheetCallback extends SheetCallback {
    public final PlaybackSheetHost host;

    public MediaSheetCallback(PlaybackSheetHost host) {
        this.host = host;
    }
}
