package app.ui;

/** The viewer's media controller. */
public interface PlaybackMediaController {
    boolean isReady();

    void setExpanded(boolean expanded);
}
