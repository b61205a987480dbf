package app.ui;

import android.graphics.Bitmap;

/**
 * The playing media under the doodle: it pauses, gives its current frame and resumes.
 */
public interface DrawingStore {
    boolean pausePlayback();

    Bitmap captureFrame();

    void resumePlayback();
}
