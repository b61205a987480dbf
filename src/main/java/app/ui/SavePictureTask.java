/*
 * Saves a captured JPEG on a background thread, then updates the home screen on the UI thread.
 * doInBackground writes the bytes to the file, re-encoding them only when a rotation or mirror is
 * requested, and returns whether the write succeeded. onPostExecute always hides the capture
 * progress view. On success it also puts the file first in home's pending items, refreshes the
 * adapter and opens the preview on the file's Uri.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.whatsapp.util.Log;
import com.zalbelia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a taken picture to its JPEG file, turned and mirrored as asked, then puts it at the head
 * of the strip and opens the media preview with it.
 */
public class SavePictureTask extends AsyncTask<Void, Void, Boolean> {
    public final HomeBase home;
    public final byte[] image;
    public final int rotation;
    public final boolean mirror;
    public final File file;

    public SavePictureTask(HomeBase home, byte[] image, int rotation, boolean mirror, File file) {
        this.home = home;
        this.image = image;
        this.rotation = rotation;
        this.mirror = mirror;
        this.file = file;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Log.i("savepicturetask/rotation " + rotation + " mirror " + mirror);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With no rotation and no mirror, decoding is skipped and bitmap stays null, so the
            // original bytes are written untouched. If BitmapFactory cannot decode the bytes it
            // also returns null, and the raw bytes are written as they came.
            Bitmap bitmap = rotation == 0 && !mirror ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap == null) {
                out.write(image);
            } else {
                Matrix matrix = new Matrix();
                if (mirror) {
                    // Post-concatenation makes the horizontal flip happen before the rotation, so
                    // a mirrored picture is flipped in its own orientation first and then turned.
                    matrix.postScale(-1, 1);
                }
                matrix.postRotate(rotation);
                // createBitmap works out new bounds for the transformed picture, so the negative
                // coordinates left by the flip do no harm; the result is re-encoded at JPEG
                // quality 90.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return true;
        } catch (IOException e) {
            Log.e("savepicturetask/failed", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        home.view.findViewById(R.id.capture_progress).setVisibility(View.GONE);
        if (saved) {
            // The photo heads the strip as a pending item until the media store lists it.
            home.pendingItems.add(0, new MediaCursors.DeviceMediaItem(Uri.fromFile(file), false, "image/jpeg",
                    file.getPath()));
            home.adapter.notifyDataSetChanged();
            home.openPreview(Uri.fromFile(file), null, true);
        }
    }
}
