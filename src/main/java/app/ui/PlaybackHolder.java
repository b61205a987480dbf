package app.ui;

import androidx.fragment.app.Fragment;

/** The playback fragment; its activity is the PlaybackListener. */
public class PlaybackHolder {
    public final Fragment playbackFragment;

    public PlaybackHolder(Fragment playbackFragment) {
        this.playbackFragment = playbackFragment;
    }
}
