package app.ui;

import android.os.StatFs;

import com.zalbelia.App;

/**
 * Reports the free internal storage.
 */
public class StorageMonitor {
    private static final StorageMonitor INSTANCE = new StorageMonitor();

    public static StorageMonitor getInstance() {
        return INSTANCE;
    }

    /** Bytes free to the app on the partition of its files. */
    public long getAvailableBytes() {
        return new StatFs(App.instance.getFilesDir().getPath()).getAvailableBytes();
    }
}
