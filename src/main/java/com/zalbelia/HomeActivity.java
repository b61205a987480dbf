package com.zalbelia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Toolbar;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalbelia.payments.ui.support.IndonesiaPartnerSupportActivity;
import com.zalbelia.profile.ProfileInfoActivity;

import app.ui.ConversationActivity;
import app.ui.ContactQrActivity;
import app.ui.PaymentsHubActivity;
import app.ui.EphemeralNuxActivity;
import app.ui.AnalyticsLogger;
import app.ui.AudioRingtoneLoader;
import app.ui.CameraConfig;
import app.ui.CameraPerfLogger;
import app.ui.CameraSoundPlayer;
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
import app.ui.HomeLauncher;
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
import app.ui.HomeBackedPresenter;
import app.ui.HomeBackedTheme;
import app.ui.HomeInsetsListener;
import app.ui.TabController;
import app.ui.ToolbarAnimator;

import com.zalbelia.contact.picker.ContactPicker;
import com.zalbelia.contact.picker.InviteNonWhatsAppContactPickerActivity;
import com.zalbelia.contact.picker.PhoneContactsSelector;

/**
 * The home screen: the toolbar, the tab pages and the bottom bar with the tabs.
 */
public class HomeActivity extends ConversationActivity {
    public View root;
    public View bottomBar;
    public StatusesFragment statusesFragment;
    public TabController tabController;
    public ToolbarAnimator toolbarAnimator;
    public HomeBackedPresenter presenter;
    public HomeBackedTheme theme;
    public ConversationsFragment conversationsFragment;
    public HomeLauncher camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        root = findViewById(R.id.home_root);
        bottomBar = findViewById(R.id.bottom_bar);
        tabController = new TabController((ViewGroup) findViewById(R.id.tabs), findViewById(R.id.tab_indicator));
        toolbarAnimator = new ToolbarAnimator(findViewById(R.id.toolbar));
        presenter = new HomeBackedPresenter(this);
        theme = new HomeBackedTheme(this);
        // Laid out under the system bars, the root gets the window's insets and pads itself clear of them.
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        ViewCompat.setOnApplyWindowInsetsListener(root, new HomeInsetsListener(this));
        conversationsFragment = (ConversationsFragment) getSupportFragmentManager().findFragmentByTag("chats");
        if (conversationsFragment == null) {
            conversationsFragment = new ConversationsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.pages, conversationsFragment, "chats").commitNow();
        }
        // The in-home camera is not opened again after a recreation, so the gallery picker that was restored goes.
        Fragment picker = getSupportFragmentManager().findFragmentById(R.id.gallery_picker);
        if (picker != null) {
            getSupportFragmentManager().beginTransaction().remove(picker).commitNow();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        invalidateOptionsMenu();
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        camera = new HomeLauncher(this, MediaStorage.INSTANCE, new CameraConfig(), new CameraSoundPlayer(),
                new ConversationsToaster(this), DatabaseConfig.instance, FileStore.getInstance(), new TaskRunner(),
                new DialogToastDelegate(), AnalyticsLogger.getInstance(), KeyValueStore.getInstance(),
                new SuspensionManager(), new WorkerManager(), new MessageIndicatorManager(), new MessageObservers(),
                new ContactsDatabaseMigrator(), new DeviceImageLoader(), new AudioRingtoneLoader(),
                new EphemeralController(this), new UiCache(), new RequestStateEpochs(), new IndicatorStateManager(),
                ThumbCache.getInstance(), new TimeInterpolatorFactory(), new WakeLockManager(),
                StorageUtils.getInstance(), new PackageInfoManager(), new DebugLogUtils(), GalleryUtils.getInstance(),
                new MediaVisibilityManager(), new CameraPerfLogger(), new GalleryProxy(), new CaptureLogHelper());
        findViewById(R.id.open_camera).setOnClickListener(v -> openCamera());
        // Text shared into the app from another app shows its preview.
        if (savedInstanceState == null && Intent.ACTION_SEND.equals(getIntent().getAction()) && "text/plain".equals(getIntent().getType())
                && getIntent().getStringExtra(Intent.EXTRA_TEXT) != null) {
            SharedTextPreviewDialogFragment.newInstance(getIntent().getStringExtra(Intent.EXTRA_TEXT)).show(getSupportFragmentManager(), "shared_text");
        }
    }

    /** The overflow menu's screens; the shown tab's own items go to its page. */
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuitem_new_chat) {
            startActivity(ContactPicker.createIntent(this, false));
        } else if (id == R.id.menuitem_invite) {
            startActivity(new Intent(this, InviteNonWhatsAppContactPickerActivity.class));
        } else if (id == R.id.menuitem_phone_contacts) {
            startActivity(new Intent(this, PhoneContactsSelector.class));
        } else if (id == R.id.menuitem_contact_qr) {
            startActivity(new Intent(this, ContactQrActivity.class));
        } else if (id == R.id.menuitem_reply) {
            startActivity(new Intent(this, MessageReplyActivity.class));
        } else if (id == R.id.menuitem_payments) {
            startActivity(new Intent(this, PaymentsHubActivity.class));
        } else if (id == R.id.menuitem_profile) {
            startActivity(new Intent(this, ProfileInfoActivity.class));
        } else if (id == R.id.menuitem_partner_support) {
            startActivity(new Intent(this, IndonesiaPartnerSupportActivity.class));
        } else if (id == R.id.menuitem_starred_messages) {
            startActivity(new Intent(this, StarredMessagesActivity.class));
        } else if (id == R.id.menuitem_call_rating) {
            startActivity(new Intent(this, CallRatingActivity.class));
        } else if (id == R.id.menuitem_app_lock) {
            startActivity(new Intent(this, AppAuthSettingsActivity.class));
        } else if (id == R.id.menuitem_ephemeral_nux) {
            startActivity(new Intent(this, EphemeralNuxActivity.class));
        } else {
            return onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        }
        return true;
    }

    /**
     * The toolbar's menu: the home items, then those of the pages that are shown (the theme has no action bar).
     * A page restored before the content view is there finds no toolbar yet; onCreate builds the menu then.
     */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        menu.clear();
        getMenuInflater().inflate(R.menu.home_pickers, menu);
        onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    }

    /** Shows the in-home camera over the home screen, with the toolbar, the bottom bar and the tabs off. */
    public void openCamera() {
        tabController.setEnabled(false);
        bottomBar.setVisibility(View.GONE);
        toolbarAnimator.toolbar.setVisibility(View.GONE);
        camera.start((ViewGroup) findViewById(android.R.id.content));
    }

    /** The in-home camera lets the device camera go while Home is paused, and takes it again on resume. */
    @Override
    protected void onPause() {
        super.onPause();
        if (camera.view != null) {
            camera.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera.view != null && camera.cameraSurface.camera == null) {
            camera.restart();
        }
    }

    /** Back from the in-home camera closes it and shows the home screen again. */
    @Override
    public void onBackPressed() {
        if (camera.view == null) {
            super.onBackPressed();
            return;
        }
        camera.stop();
        ((ViewGroup) camera.view.getParent()).removeView(camera.view);
        camera.view = null;
        camera.showHome();
    }

    /** Adds the Status tab's page; each tab shows its own page. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        statusesFragment = (StatusesFragment) getSupportFragmentManager().findFragmentByTag("statuses");
        if (statusesFragment == null) {
            statusesFragment = new StatusesFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.pages, statusesFragment, "statuses").hide(statusesFragment).commitNow();
        }
        tabController.listener = position -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (position == 1) {
                transaction.hide(conversationsFragment).show(statusesFragment);
            } else {
                transaction.show(conversationsFragment).hide(statusesFragment);
            }
            transaction.commitNow();
        };
        // Recreated on the Status tab, Home comes back on it; once laid out, so the indicator goes under that tab.
        if (!statusesFragment.isHidden()) {
            tabController.tabs.post(() -> tabController.select(1));
        }
    }

    /** An animator of the given length that eases in and out as the platform's transitions do. */
    public static ValueAnimator createAnimator(Context animationContext, int durationMs) {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(durationMs);
        animator.setInterpolator(AnimationUtils.loadInterpolator(animationContext, android.R.interpolator.fast_out_slow_in));
        return animator;
    }

    /** Keeps the toolbar under the status bar and the bottom bar above the navigation bar. */
    public void onWindowInsets(WindowInsetsCompat insets) {
        root.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
