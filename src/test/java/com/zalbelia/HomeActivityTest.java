package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowInsets;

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
}
