/*
 * Hosts the camera: onCreate lays the container out under the system bars, attaches an insets
 * listener that gets this activity, builds a controller from many collaborators and starts it on
 * the container. onPause stops the controller, and onResume restarts it when its camera surface
 * holds no camera, so a camera that is still open is not opened a second time.
 */
package com.zalbelia.camera;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.zalbelia.R;

import app.ui.AnalyticsLogger;
import app.ui.AudioRingtoneLoader;
import app.ui.BaseActivity;
import app.ui.CameraActivityController;
import app.ui.CameraConfig;
import app.ui.CameraPerfLogger;
import app.ui.CameraSoundPlayer;
import app.ui.CameraWindowInsetsListener;
import app.ui.CaptureLogHelper;
import app.ui.ContactsDatabaseMigrator;
import app.ui.ConversationsToaster;
import app.ui.DatabaseConfig;
import app.ui.DebugLogUtils;
import app.ui.DeviceImageLoader;
import app.ui.DialogToastDelegate;
import app.ui.EphemeralController;
import app.ui.FileStore;
import app.ui.GalleryProxy;
import app.ui.GalleryUtils;
import app.ui.IndicatorStateManager;
import app.ui.KeyValueStore;
import app.ui.MediaStorage;
import app.ui.MediaVisibilityManager;
import app.ui.MessageIndicatorManager;
import app.ui.MessageObservers;
import app.ui.PackageInfoManager;
import app.ui.RequestStateEpochs;
import app.ui.StorageUtils;
import app.ui.SuspensionManager;
import app.ui.TaskRunner;
import app.ui.ThumbCache;
import app.ui.TimeInterpolatorFactory;
import app.ui.UiCache;
import app.ui.WakeLockManager;
import app.ui.WorkerManager;

/**
 * The camera screen, started from a conversation: the camera fills it, and the window's insets are
 * kept in windowInsets.
 */
public class CameraActivity extends BaseActivity {
    /**
     * Final, so insets can only be written into its edges in place; anyone holding this Rect sees
     * the updates.
     */
    public final Rect windowInsets = new Rect();
    public CameraActivityController cameraController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        ViewGroup container = findViewById(R.id.camera_container);
        // Laid out under the system bars, so that the window's insets reach the container.
        container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        ViewCompat.setOnApplyWindowInsetsListener(container, new CameraWindowInsetsListener(this));
        // Shared stores are passed as their getInstance or static instances, and the other helpers
        // are made new for this screen; the argument order must match the controller's
        // constructor.
        cameraController = new CameraActivityController(this, MediaStorage.INSTANCE, new CameraConfig(),
                new CameraSoundPlayer(), new ConversationsToaster(this), DatabaseConfig.instance,
                FileStore.getInstance(), new TaskRunner(), new DialogToastDelegate(), AnalyticsLogger.getInstance(),
                KeyValueStore.getInstance(), new SuspensionManager(), new WorkerManager(),
                new MessageIndicatorManager(), new MessageObservers(), new ContactsDatabaseMigrator(),
                new DeviceImageLoader(), new AudioRingtoneLoader(), new EphemeralController(this), new UiCache(),
                new RequestStateEpochs(), new IndicatorStateManager(), ThumbCache.getInstance(),
                new TimeInterpolatorFactory(), new WakeLockManager(), StorageUtils.getInstance(),
                new PackageInfoManager(), new DebugLogUtils(), GalleryUtils.getInstance(),
                new MediaVisibilityManager(), new CameraPerfLogger(), new GalleryProxy(), new CaptureLogHelper());
        // Works on the container found above, so it has to follow setContentView and the listener
        // setup.
        cameraController.start(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // restart runs only when the surface has no camera.
        if (cameraController.cameraSurface.camera == null) {
            cameraController.restart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on every pause; onResume brings it back through the null check above.
        cameraController.stop();
    }
}
