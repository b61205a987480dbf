package app.ui;

import android.graphics.Bitmap;

/**
 * Receives the frame that an export made.
 */
public interface SaveCallback {
    void onSaved(Bitmap bitmap);
}
