package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowInsets;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsToolbarTabsAndBottomBar() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(View.VISIBLE, home.bottomBar.getVisibility());
        assertTrue(home.bottomBar.isShown());
        assertTrue(home.findViewById(R.id.toolbar).isShown());
        assertTrue(home.tabController.tabs.getChildAt(0).isSelected());
    }

    @Test
    public void tabTapsSwitchTabsOnlyWhileEnabled() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View statusTab = home.tabController.tabs.getChildAt(1);

        home.tabController.setEnabled(false);
        statusTab.performClick();
        assertFalse(statusTab.isSelected());

        home.tabController.setEnabled(true);
        statusTab.performClick();
        assertTrue(statusTab.isSelected());
        assertFalse(home.tabController.tabs.getChildAt(0).isSelected());
    }

    @Test
    public void windowInsetsReachTheActivityThroughItsListener() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 48)).build();

        home.root.dispatchApplyWindowInsets(insets);

        assertEquals(24, home.root.getPaddingTop());
        assertEquals(48, home.root.getPaddingBottom());
    }

    @Test
    public void bottomBarHidesOnScrollDownAndReturnsOnScrollUp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CoordinatorLayout coordinator = home.findViewById(R.id.home_coordinator);
        View pages = home.findViewById(R.id.pages);

        assertTrue(coordinator.onStartNestedScroll(pages, pages, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        coordinator.onNestedScroll(pages, 0, 10, 0, 0, ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(home.bottomBar.getHeight(), home.bottomBar.getTranslationY(), 0f);

        coordinator.onNestedScroll(pages, 0, -10, 0, 0, ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, home.bottomBar.getTranslationY(), 0f);
    }
}
