package app.ui;

/**
 * A link to show and open.
 */
public class UrlInfo {
    public final String url;

    public UrlInfo(String url) {
        this.url = url;
    }
}
