package app.ui;

/**
 * Hears the results of a picker.
 */
public interface ResultListener {
    void onEvent(ResultEvent event);
}
