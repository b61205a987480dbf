package com.zalbelia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ConversationActivity;
import app.ui.HomeBackedPresenter;
import app.ui.HomeBackedTheme;
import app.ui.HomeInsetsListener;
import app.ui.TabController;
import app.ui.ToolbarAnimator;
import app.ui.WindowInsetsHolder;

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
