/*
 * Builds the camera screen's controller. Every collaborator given to the constructor goes straight
 * to HomeBase, then the camera activity is stored and passed to attach. The constructor is the
 * only code here, so all other behavior comes from HomeBase.
 */
package app.ui;

import com.zalbelia.camera.CameraActivity;

public class CameraActivityController extends HomeBase {
    /**
     * Set once in the constructor and never reassigned; attach receives the same object.
     */
    public final CameraActivity activity;

    public CameraActivityController(CameraActivity fragment, MediaStorage mediaSage,
            CameraConfig cameraConfig, CameraSoundPlayer cameraSoundPlayer,
            ConversationsToaster conversationToaster,
            DatabaseConfig waDbHelper, FileStore mediaFileUtils, TaskRunner taskUtils,
            DialogToastDelegate dialogToastActivityDelegate, AnalyticsLogger analyticsDb,
            KeyValueStore sharedPreferences, SuspensionManager suspensionManager,
            WorkerManager workerManager, MessageIndicatorManager messageIndicatorManager,
            MessageObservers messageObservers, ContactsDatabaseMigrator contactsDatabaseMigrator,
            DeviceImageLoader deviceImageLoader, AudioRingtoneLoader audioRingtoneLoader,
            EphemeralController ephemeralController, UiCache uiCache,
            RequestStateEpochs requestStateEpochs, IndicatorStateManager messageIndicatorManager2,
            ThumbCache gifVisibilityManager, TimeInterpolatorFactory timeInterpolatorFactory,
            WakeLockManager wakeLockManager, StorageUtils fileUtils, PackageInfoManager packageInfoManager,
            DebugLogUtils debugLogUtils, GalleryUtils galleryUtils,
            MediaVisibilityManager mediaVisibilityManager, CameraPerfLogger gifShareManager,
            GalleryProxy galleryProxyActivity, CaptureLogHelper captureLogHelper) {
        // The arguments are positional, so adding or reordering a dependency means changing this
        // parameter list and the superclass call together.
        super(mediaSage, cameraConfig, cameraSoundPlayer,
                conversationToaster, waDbHelper, mediaFileUtils, taskUtils,
                dialogToastActivityDelegate, analyticsDb, sharedPreferences,
                suspensionManager, workerManager, messageIndicatorManager,
                messageObservers, contactsDatabaseMigrator, deviceImageLoader,
                audioRingtoneLoader, ephemeralController, uiCache, requestStateEpochs,
                messageIndicatorManager2, gifVisibilityManager,
                timeInterpolatorFactory, wakeLockManager, fileUtils,
                packageInfoManager, debugLogUtils, galleryUtils,
                mediaVisibilityManager, gifShareManager, galleryProxyActivity,
                captureLogHelper);
        this.activity = fragment;
        // attach runs after the superclass constructor and after the field assignment, so anything
        // it reads through the activity field is already set.
        attach(fragment);
    }

}
