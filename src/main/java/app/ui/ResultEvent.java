package app.ui;

/**
 * A result given by a picker shown in a dialog.
 */
public class ResultEvent {
    public final Object result;

    public ResultEvent(Object result) {
        this.result = result;
    }
}
