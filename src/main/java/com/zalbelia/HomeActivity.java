package com.zalbelia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toolbar;

import androidx.core.view.ViewCompat;

import app.ui.ConversationActivity;
import app.ui.ContactQrActivity;
import app.ui.HomeBackedPresenter;
import app.ui.HomeBackedTheme;
import app.ui.HomeInsetsListener;
import app.ui.TabController;
import app.ui.ToolbarAnimator;
import app.ui.WindowInsetsHolder;

import com.zalbelia.contact.picker.ContactPicker;
import com.zalbelia.contact.picker.InviteNonWhatsAppContactPickerActivity;
import com.zalbelia.contact.picker.PhoneContactsSelector;

/**
 * The home screen: the toolbar, the tab pages and the bottom bar with the tabs.
 */
public class HomeActivity extends ConversationActivity {
    public View root;
    public View bottomBar;
    public TabController tabController;
    public ToolbarAnimator toolbarAnimator;
    public HomeBackedPresenter presenter;
    public HomeBackedTheme theme;
    public ConversationsFragment conversationsFragment;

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
        ViewCompat.setOnApplyWindowInsetsListener(root, new HomeInsetsListener(this));
        conversationsFragment = (ConversationsFragment) getSupportFragmentManager().findFragmentById(R.id.pages);
        if (conversationsFragment == null) {
            conversationsFragment = new ConversationsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.pages, conversationsFragment).commitNow();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.home_pickers);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    /** The overflow menu's screens. */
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
        } else {
            return false;
        }
        return true;
    }

    /** An animator of the given length that eases in and out as the platform's transitions do. */
    public static ValueAnimator createAnimator(Context animationContext, int durationMs) {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(durationMs);
        animator.setInterpolator(AnimationUtils.loadInterpolator(animationContext, android.R.interpolator.fast_out_slow_in));
        return animator;
    }

    /** Keeps the toolbar under the status bar and the bottom bar above the navigation bar. */
    public void onWindowInsets(WindowInsetsHolder insets) {
        root.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
