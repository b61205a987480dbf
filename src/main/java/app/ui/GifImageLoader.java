/*
 * Shows a GIF's first frame off the main thread. load tags the view with the URL and clears it. A
 * background task fetches the file through the MediaFetcher and decodes it. The bitmap is applied
 * only if the view's tag still matches that URL.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.whatsapp.util.Log;

/**
 * Shows a GIF's first frame in an image view, fetched through the GIF media fetcher.
 */
public class GifImageLoader {
    public final MediaFetcher fetcher;
    public final TaskRunner taskRunner = new TaskRunner();

    public GifImageLoader(MediaFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void load(String url, ImageView view) {
        // The tag marks the latest request on this view. If the view is rebound to another URL,
        // this result is dropped.
        view.setTag(url);
        // Cleared first, so a recycled view does not show its previous GIF while the new one
        // loads.
        view.setImageDrawable(null);
        taskRunner.execute(new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // decodeFile returns null for a file it cannot decode, and that null is then
                    // set as the image.
                    return BitmapFactory.decodeFile(fetcher.fetch(url).getPath());
                } catch (Exception e) {
                    Log.w("gif image load failed " + url + " " + e);
                    // A failed fetch leaves the view empty.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }
        }, new Void[0]);
    }
}
