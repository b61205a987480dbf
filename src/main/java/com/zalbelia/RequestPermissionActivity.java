package com.zalbelia;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import app.ui.StorageStateListener;

/**
 * Checks, before media is read, that the storage is there and that the app may read it.
 */
public final class RequestPermissionActivity {
    public static final int REQUEST_STORAGE = 151;

    private RequestPermissionActivity() {
    }

    /**
     * Whether media can be read now. If not, an absent storage is told to the listener, and a
     * missing permission is asked for; its answer comes to the activity's onRequestPermissionsResult.
     */
    public static boolean requestPermissionsIfNeeded(Activity activity, StorageStateListener listener) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            listener.onReadStorageUnavailable(state);
            return false;
        }
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return false;
        }
        return true;
    }
}
