package app.ui;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Creates the app's media files.
 */
public final class MediaFiles {
    private MediaFiles() {
    }

    /** A new empty file with the extension under the type's folder of the app's files. */
    public static File createFile(FileStore fileStore, Context context, String extension, MediaFileType type, int index, int count) {
        File folder = new File(context.getExternalFilesDir(null), type.folder);
        folder.mkdirs();
        try {
            return File.createTempFile("IMG-", extension, folder);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
