package app.ui;

/**
 * The media of a link preview: its URL and MIME type.
 */
public class LinkMedia {
    public final String url;
    public final String mimeType;

    public LinkMedia(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }
}
