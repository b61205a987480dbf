package app.ui;

import java.io.File;

/**
 * The media part of a message: the file on this device.
 */
public class MediaData {
    public final File file;

    public MediaData(File file) {
        this.file = file;
    }
}
