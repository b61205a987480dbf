package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Thumbnails of media status updates: from the file when it is on this device, else the type icon.
 */
public class StatusThumbLoader {
    /** Takes a thumbnail once it is decoded. */
    public interface Callback {
        void onLoaded(ImageView view, Bitmap thumbnail);
    }

    public void loadThumbnail(MediaMessage message, ImageView view, Callback callback, boolean highQuality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = highQuality ? 1 : 4;
        Bitmap thumbnail = BitmapFactory.decodeFile(message.mediaData.file.getPath(), options);
        if (thumbnail == null) {
            loadPreview(message, view, callback);
        } else {
            callback.onLoaded(view, thumbnail);
        }
    }

    public void loadPreview(MediaMessage message, ImageView view, Callback callback) {
        view.setImageResource(MessageIcons.iconFor(message));
    }
}
