package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A thumbnail cell of a media item, with a selector drawn over it.
 */
public class MediaThumbView extends ThumbnailImageView {
    public MediaThumbView(Context context) {
        super(context);
    }

    public void setMediaItem(GalleryMediaItem item) {
        attachedItem = item;
        uri = item == null ? null : item.getUri();
    }

    public Uri getUri() {
        return uri;
    }

    public void setSelector(Drawable selector) {
        setForeground(selector);
    }

    public GalleryMediaItem attachedItem;
}
