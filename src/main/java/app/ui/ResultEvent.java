package app.ui;

/**
 * A result given by a picker shown in a dialog; an emoji pick gives its code points as spans.
 */
public class ResultEvent {
    public final Object result;
    public final int[] spans;

    public ResultEvent(Object result) {
        this.result = result;
        this.spans = null;
    }

    public ResultEvent(int[] spans) {
        this.result = null;
        this.spans = spans;
    }
}
