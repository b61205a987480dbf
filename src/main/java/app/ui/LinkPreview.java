package app.ui;

import android.util.Patterns;

import java.net.URLConnection;
import java.util.regex.Matcher;

/**
 * The preview of the first link in a text; a link to a media file has that file as its media.
 */
public class LinkPreview {
    public final String url;
    public final LinkMedia media;

    public LinkPreview(String url, LinkMedia media) {
        this.url = url;
        this.media = media;
    }

    /** The preview of the text's first link, or null when it has none. */
    public static LinkPreview of(String text) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        String url = matcher.group();
        String mimeType = URLConnection.guessContentTypeFromName(url);
        return new LinkPreview(url, mimeType == null ? null : new LinkMedia(url, mimeType));
    }
}
