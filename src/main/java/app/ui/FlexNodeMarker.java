package app.ui;

/** What a flex node message and its builder share. */
public interface FlexNodeMarker {
}
