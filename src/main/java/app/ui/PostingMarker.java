package app.ui;

/** Marks a node that posts its attach work. */
public interface PostingMarker {
}
