package app.ui;

/**
 * The load-state listener of a GifQueryPage.
 */
public class GifQueryLoadListener extends GifLoadListener {
    public GifQueryLoadListener(GifQueryPage page) {
        super(page);
    }
}
