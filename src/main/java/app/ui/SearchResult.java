package app.ui;

/**
 * A picked result: the GIF that the user chose.
 */
public class SearchResult {
    public final GifEntry gif;

    public SearchResult(GifEntry gif) {
        this.gif = gif;
    }
}
