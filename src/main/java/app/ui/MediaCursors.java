/*
 * Builds device-media cursors over the MediaStore Files table; create uses only its query
 * argument. DeviceMediaCursor queries on construction and on each requery, fills a
 * position-to-item map lazily in getItem and clears it on requery, and closes the replaced cursor
 * only after the new one is in place. DeviceMediaItem turns a row into a content URI, a type code
 * and a thumbnail decoded from the file path.
 */
package app.ui;

import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalbelia.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The device's media, read from the MediaStore through the content resolver.
 */
public final class MediaCursors {
    private MediaCursors() {
    }

    public static MediaCursor create(MediaStorage storage, DatabaseConfig config, KeyValueStore store,
            ThumbCache thumbCache, StorageUtils storageUtils, GalleryUtils galleryUtils, CursorQuery query) {
        return new DeviceMediaCursor(query);
    }

    /** The MediaStore rows that a query names, newest first for sort mode 2. */
    public static class DeviceMediaCursor implements MediaCursor {
        public final CursorQuery query;
        public final HashMap<Integer, GalleryMediaItem> items = new HashMap<>();
        public Cursor cursor;

        public DeviceMediaCursor(CursorQuery query) {
            this.query = query;
            requery();
        }

        @Override
        public void requery() {
            StringBuilder selection = new StringBuilder();
            List<String> args = new ArrayList<>();
            // An unfiltered query passes no selection, so every file row of external storage comes
            // back, including non-media files, and bucketId is ignored.
            if (!query.unfiltered) {
                selection.append("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)");
                // A mask without the image bits puts -1 in the slot, which matches no media type:
                // mask 2 gives -1 and the video type, so only videos match. Bits 1 and 4 both
                // select images.
                args.add(Integer.toString((query.mediaMask & 5) != 0 ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : -1));
                args.add(Integer.toString((query.mediaMask & 2) != 0 ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : -1));
                if (query.bucketId != null) {
                    selection.append(" AND " + MediaStore.MediaColumns.BUCKET_ID + "=?");
                    args.add(query.bucketId);
                }
            }
            Cursor old = cursor;
            // This column order fixes the indices getItem reads: 0 id, 1 media type, 2 MIME type,
            // 3 file path.
            cursor = App.instance.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.MediaColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE,
                            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA},
                    selection.length() == 0 ? null : selection.toString(), args.toArray(new String[0]),
                    MediaStore.MediaColumns.DATE_MODIFIED + (query.sortMode == 2 ? " DESC" : " ASC"));
            // Cached items belong to the old rows' positions, so they are dropped with the old
            // cursor.
            items.clear();
            if (old != null) {
                old.close();
            }
        }

        @Override
        public GalleryMediaItem getItem(int position) {
            GalleryMediaItem item = items.get(position);
            // moveToPosition fails outside 0 to count-1 and null is returned; a built item is
            // cached by its position.
            if (item == null && cursor.moveToPosition(position)) {
                boolean video = cursor.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // Video rows get a Video table URI and all others an Images table URI, with the
                // row id appended.
                Uri uri = ContentUris.withAppendedId(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                item = new DeviceMediaItem(uri, video, cursor.getString(2), cursor.getString(3));
                items.put(position, item);
            }
            return item;
        }

        @Override
        public HashMap getExtras() {
            return items;
        }

        @Override
        public int getCount() {
            // Count is 0 while there is no cursor, since ContentResolver.query can return null.
            return cursor == null ? 0 : cursor.getCount();
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        @Override
        public void close() {
            cursor.close();
        }

        @Override
        public void registerContentObserver(ContentObserver observer) {
            cursor.registerContentObserver(observer);
        }

        @Override
        public void unregisterContentObserver(ContentObserver observer) {
            cursor.unregisterContentObserver(observer);
        }
    }

    /** One image or video of the device, with its file for the thumbnail. */
    public static class DeviceMediaItem implements GalleryMediaItem {
        public final Uri uri;
        public final boolean video;
        public final String mimeType;
        public final String path;

        public DeviceMediaItem(Uri uri, boolean video, String mimeType, String path) {
            this.uri = uri;
            this.video = video;
            this.mimeType = mimeType;
            this.path = path;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public int getType() {
            // Type codes: 1 for video, 2 for a GIF image, 0 for any other image.
            return video ? 1 : "image/gif".equals(mimeType) ? 2 : 0;
        }

        @Override
        public String getMimeType() {
            return mimeType;
        }

        @Override
        public Bitmap loadThumbnail(int size) {
            if (path == null) {
                return null;
            }
            if (video) {
                // The MINI_KIND thumbnail does not depend on the requested size.
                return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the bounds, without pixels, to choose the sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            // The shorter side divided by the requested size, at least 1: a 4000x3000 image at
            // size 500 gives 3000/500 = 6, and BitmapFactory rounds that down to 4.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
