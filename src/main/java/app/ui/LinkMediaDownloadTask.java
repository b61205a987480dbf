/*
 * Fetches one link's media on a background thread and hands the file, or null after any exception,
 * to the callback on the main thread. The params given to execute are ignored; the URL comes from
 * the constructor.
 */
package app.ui;

import android.os.AsyncTask;

import com.whatsapp.util.Log;

import java.io.File;

/**
 * Downloads a link preview's media off the main thread; the callback gets the file, or null on a
 * failure.
 */
public class LinkMediaDownloadTask extends AsyncTask<String, Void, File> {
    public final MediaFetcher mediaFetcher;
    public final String url;
    public final String mimeType;
    public final LinkMediaDownloadCallback callback;

    public LinkMediaDownloadTask(MediaFetcher mediaFetcher, String url, String mimeType, LinkMediaDownloadCallback callback) {
        this.mediaFetcher = mediaFetcher;
        this.url = url;
        this.mimeType = mimeType;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(String... params) {
        try {
            return mediaFetcher.fetch(url);
        } catch (Exception e) {
            // The failure is only logged with its URL; the null result still reaches onDownloaded.
            Log.w("link media download failed " + url + " " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        callback.onDownloaded(file);
    }
}
