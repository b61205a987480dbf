package app.ui;

/** The activity that hosts playback. */
public interface PlaybackListener {
    void onPlaybackExit(int reason);

    void onSheetSlide(float offset);
}
