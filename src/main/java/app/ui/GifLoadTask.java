package app.ui;

import android.os.AsyncTask;

import com.whatsapp.util.Log;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

/**
 * Loads a GIF page's items off the main thread and hands them to its adapter; a null result is a
 * failure. Cancelling `future` drops the result.
 */
public abstract class GifLoadTask extends AsyncTask<Void, Void, List<GifEntry>> {
    public final GifGridAdapter adapter;
    public final FutureTask<List<GifEntry>> future = new FutureTask<>(this::load);

    public GifLoadTask(GifGridAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract List<GifEntry> load() throws Exception;

    @Override
    protected List<GifEntry> doInBackground(Void... params) {
        future.run();
        try {
            return future.get();
        } catch (CancellationException | InterruptedException e) {
            return null;
        } catch (Exception e) {
            Log.w("gif load failed " + e.getCause());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<GifEntry> result) {
        if (!future.isCancelled()) {
            adapter.onLoaded(result);
        }
    }
}
