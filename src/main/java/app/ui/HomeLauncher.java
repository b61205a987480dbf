/*
 * Builds a HomeBase from the injected services, then keeps the HomeActivity and attaches to it.
 * showHome restores the home screen's chrome through the activity's public fields: its tab
 * controller, bottom bar and toolbar animator. It works only after construction, because it reads
 * the activity stored here.
 */
package app.ui;

import android.view.View;

import com.zalbelia.HomeActivity;

public class HomeLauncher extends HomeBase {
    public final HomeActivity activity;

    public HomeLauncher(
            HomeActivity activity,
            MediaStorage feedStore,
            CameraConfig chatCache,
            CameraSoundPlayer profileStore,
            ConversationsToaster conversationsToaster,
            DatabaseConfig databaseConfig,
            FileStore fileStore,
            TaskRunner taskRunner,
            DialogToastDelegate sessionManager,
            AnalyticsLogger analyticsLogger,
            KeyValueStore runtimePrefs,
            SuspensionManager threadPool,
            WorkerManager jobRunner,
            MessageIndicatorManager mediaCache,
            MessageObservers notifier,
            ContactsDatabaseMigrator clock,
            DeviceImageLoader settings,
            AudioRingtoneLoader networkMonitor,
            EphemeralController ephemeralController,
            UiCache cameraHelper,
            
            RequestStateEpochs contactCache,
            IndicatorStateManager chatListener,

            ThumbCache conversationStore,
            TimeInterpolatorFactory stickerStore,
            WakeLockManager avatarLoader,
            StorageUtils dataCache,

            PackageInfoManager timeFormatter,
            DebugLogUtils mediaDownloader,
            GalleryUtils mediaUploader,
            MediaVisibilityManager presenceTracker,
            CameraPerfLogger groupManager,
            GalleryProxy backupScheduler,
            CaptureLogHelper appComponent
                   ) {
        // Every dependency goes to the superclass positionally in declared order, so adding or
        // reordering one means changing this parameter list and the call together. The activity
        // itself is not passed up; this class keeps it.
        super(feedStore, chatCache, profileStore,
            conversationsToaster, databaseConfig, fileStore, taskRunner,
            sessionManager, analyticsLogger, runtimePrefs, threadPool,
            jobRunner, mediaCache, notifier, clock, settings, networkMonitor,
            ephemeralController,cameraHelper,contactCache,chatListener,
            conversationStore,stickerStore,avatarLoader,dataCache,timeFormatter,
            mediaDownloader, mediaUploader, presenceTracker,groupManager, backupScheduler,
            appComponent);
            this.activity = activity;
            // attach runs last, after the field is assigned, so anything it triggers can already
            // read this.activity.
            attach(activity);
    }

    /**
     * Turns the tab controller on and sets its animation duration to 0, shows the bottom bar,
     * then passes toolbarAnimator an animator built from the activity's animationContext with 200,
     * and false.
     */
    public final void showHome() {
        activity.tabController.setEnabled(true);
        activity.tabController.setAnimationDuration(0L);
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.toolbarAnimator.setVisible(HomeActivity.createAnimator(((BaseActivity) activity).animationContext, 200), false);
    }

}
