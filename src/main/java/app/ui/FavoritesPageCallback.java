package app.ui;

/**
 * Favorite-GIF observer bound to a single FavoriteGifsPage: a change reloads the page.
 */
public class FavoritesPageCallback extends FavoriteGifsObserver {
    public final FavoriteGifsPage page;

    public FavoritesPageCallback(FavoriteGifsPage page) {
        this.page = page;
    }

    @Override
    public void onChanged() {
        page.reloadResults();
    }
}
