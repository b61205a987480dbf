package app.ui;

/**
 * A screen with a search bar.
 */
public interface SearchHost {
}
