package app.ui;

/**
 * Hears a change of a GIF store.
 */
public abstract class FavoriteGifsObserver {
    public abstract void onChanged();
}
