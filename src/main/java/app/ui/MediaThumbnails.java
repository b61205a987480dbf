/*
 * Builds gallery items from cursor rows, keys thumbnails by uri, and decodes and shows thumbnail
 * bitmaps. decodeFile samples an image file down to near a wanted size, and applyThumbnail puts
 * the bitmap, or the missing image when there is none, into a thumb view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The gallery's items and thumbnails: making an item of a cursor row, decoding and showing.
 */
public final class MediaThumbnails {
    private MediaThumbnails() {
    }

    public static MessageMediaItem createMediaItem(CursorRow row, KeyValueStore store, CursorOptions options) {
        // The row's message must be a MediaMessage or the cast throws ClassCastException; the
        // store and options are not used.
        return new MessageMediaItem((MediaMessage) row.message);
    }

    public static String buildCacheKey(Uri uri) {
        return uri.toString();
    }

    /** Shows the bitmap, fading in from the placeholder when animate; a null bitmap shows the missing image. */
    public static void applyThumbnail(MediaThumbView view, GalleryMediaItem item, Bitmap bitmap, int placeholderColor,
            Drawable missing, boolean animate) {
        if (bitmap == null) {
            // CENTER keeps the missing image at its own size over the placeholder colour.
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setBackgroundColor(placeholderColor);
            view.setImageDrawable(missing);
            return;
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Resource 0 clears a placeholder background that an earlier missing image may have left
        // on a reused view.
        view.setBackgroundResource(0);
        view.bitmap = bitmap;
        if (!animate) {
            view.setImageBitmap(bitmap);
            return;
        }
        // Cross-fades from the placeholder colour to the bitmap over 150 milliseconds.
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{new ColorDrawable(placeholderColor),
                new BitmapDrawable(view.getResources(), bitmap)});
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(150);
        view.setImageDrawable(drawable);
    }

    /** The image file decoded at about size pixels across, or null when it cannot be decoded. */
    public static Bitmap decodeFile(File file, int size) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into outWidth and outHeight, with no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves both sides at least size.
        // For example, 4000x3000 with size 500 goes 1, 2, 4 and stops because 3000/8 is 375, so it
        // decodes at 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
