/*
 * Serves one in-memory SQLite table, files. A uri whose path contains /images/ or /video/ adds a
 * media_type condition and argument to every query, update and delete, and sets media_type on
 * insert. openFile opens the _data path of the row whose id is the uri's last segment.
 */
package app.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's MediaStore provider (authority "media"), which Robolectric does not
 * have: one in-memory table of files. Inserting into .../images/media or .../video/media records an
 * image or a video; queries on any of its uris read the table (images and video uris only their
 * kind), and a row's uri opens the file that its _data names. Register it on Robolectric with
 * {@code Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY)}.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " media_type INTEGER, bucket_id TEXT, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    private static int mediaType(Uri uri) {
        String path = uri.getPath();
        return path.contains("/images/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : path.contains("/video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : -1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        if (mediaType(uri) != -1) {
            row.put("media_type", mediaType(uri));
        }
        if (!row.containsKey("date_added")) {
            row.put("date_added", now);
        }
        if (!row.containsKey("date_modified")) {
            row.put("date_modified", now);
        }
        long id = db.insert("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = db.query("files", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()},
                null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * Gives null for every uri in this stub, whereas the platform's MediaStore provider reports
     * MIME types for its media uris.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String where(Uri uri, String selection) {
        String kind = mediaType(uri) == -1 ? null : "media_type=?";
        if (kind == null || selection == null) {
            return kind == null ? selection : kind;
        }
        return "(" + selection + ") AND " + kind;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (mediaType(uri) == -1) {
            return selectionArgs;
        }
        String[] all = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, all, 0, selectionArgs.length);
        }
        all[all.length - 1] = Integer.toString(mediaType(uri));
        return all;
    }
}
