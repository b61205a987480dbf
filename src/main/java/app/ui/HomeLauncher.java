package app.ui;

import android.view.View;

import com.zalbelia.HomeActivity;

public class HomeLauncher extends HomeBase {
    public final HomeActivity activity;

    /**
     * Every argument except activity goes to HomeBase unchanged and in the same order. The
     * activity is kept for showHome.
     */
    public HomeLauncher(
            HomeActivity activity,
            FeedStore feedStore,
            ChatCache chatCache,
            ProfileStore profileStore,
            ConversationsToaster conversationsToaster,
            DatabaseConfig databaseConfig,
            FileStore fileStore,
            TaskRunner taskRunner,
            SessionManager sessionManager,
            AnalyticsLogger analyticsLogger,
            RuntimePrefs runtimePrefs,
            ThreadPool threadPool,
            JobRunner jobRunner,
            MediaCache mediaCache,
            Notifier notifier,
            Clock clock,
            Settings settings,
            NetworkMonitor networkMonitor,
            EphemeralController ephemeralController,
            CameraHelper cameraHelper,
            
            ContactCache contactCache,
            ChatListener chatListener,

            ConversationStore conversationStore,
            StickerStore stickerStore,
            AvatarLoader avatarLoader,
            DataCache dataCache,

            TimeFormatter timeFormatter,
            MediaDownloader mediaDownloader,
            MediaUploader mediaUploader,
            PresenceTracker presenceTracker,
            GroupManager groupManager,
            BackupScheduler backupScheduler,
            AppComponent appComponent
                   ) {
        super(feedStore, chatCache, profileStore,
            conversationsToaster, databaseConfig, fileStore, taskRunner,
            sessionManager, analyticsLogger, runtimePrefs, threadPool,
            jobRunner, mediaCache, notifier, clock, settings, networkMonitor,
            ephemeralController,cameraHelper,contactCache,chatListener,
            conversationStore,stickerStore,avatarLoader,dataCache,timeFormatter,
            mediaDownloader, mediaUploader, presenceTracker,groupManager, backupScheduler,
            appComponent);
            this.activity = activity;
    }

    /**
     * Turns the tab controller off and sets its animation duration to 0, shows the bottom bar,
     * then passes toolbarAnimator an animator built from the activity's animationContext with 200,
     * and false.
     */
    public final void showHome() {
        activity.tabController.setEnabled(false);
        activity.tabController.setAnimationDuration(0L);
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.toolbarAnimator.setVisible(HomeActivity.createAnimator(((BaseActivity) activity).animationContext, 200), false);
    }

}
