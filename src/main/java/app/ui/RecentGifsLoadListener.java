package app.ui;

/**
 * The load-state listener of a RecentGifsPage.
 */
public class RecentGifsLoadListener extends GifLoadListener {
    public RecentGifsLoadListener(RecentGifsPage page) {
        super(page);
    }
}
