package app.ui;

/**
 * The load-state listener of a FavoriteGifsPage.
 */
public class FavoriteGifsLoadListener extends GifLoadListener {
    public FavoriteGifsLoadListener(FavoriteGifsPage page) {
        super(page);
    }
}
