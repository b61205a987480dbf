package app.ui;

/**
 * An event of a picker search.
 */
public class SearchEvent {
}
