package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import java.net.URLConnection;

/**
 * A media message shown in the chat's gallery; its type and MIME type follow the file name.
 */
public class MessageMediaItem implements GalleryMediaItem {
    public final MediaMessage message;

    public MessageMediaItem(MediaMessage message) {
        this.message = message;
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(message.mediaData.file);
    }

    @Override
    public int getType() {
        String mime = getMimeType();
        if (mime == null) {
            return 4;
        }
        return mime.equals("image/gif") ? 2 : mime.startsWith("image/") ? 0 : mime.startsWith("video/") ? 1 : mime.startsWith("audio/") ? 3 : 4;
    }

    @Override
    public String getMimeType() {
        return URLConnection.guessContentTypeFromName(message.mediaData.file.getName());
    }

    /** Images are decoded from their file; other media have no thumbnail. */
    @Override
    public Bitmap loadThumbnail(int size) {
        return getType() == 0 ? MediaThumbnails.decodeFile(message.mediaData.file, size) : null;
    }
}
