package app.ui;

/**
 * Favorite-GIF observer bound to a single FavoriteGifsPage.
 */
public class FavoritesPageCallback extends FavoriteGifsObserver {
    public final FavoriteGifsPage page;

    public FavoritesPageCallback(FavoriteGifsPage page) {
        this.page = page;
    }
}
