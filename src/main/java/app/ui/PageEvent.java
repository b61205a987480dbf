package app.ui;

/**
 * A tab of a pager: the page at position.
 */
public class PageEvent {
    public final int position;

    public PageEvent(int position) {
        this.position = position;
    }
}
