/*
 * Robolectric tests that build HomeActivity and check its first screen, its tab switching, its
 * handling of window insets and the bottom bar that follows list scrolling. Each test builds a
 * fresh activity with setup(), which takes it to the resumed state. The first test also recreates
 * it through the same controller, so the tab choice must survive a save and restore of state. The
 * scroll test seeds the shared ChatStore singleton before building the activity, so the
 * conversation list already holds enough rows to scroll.
 */
package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowInsets;
import android.widget.ListView;
import android.widget.Toolbar;

import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.ChatStore;
import app.ui.SheetCallbackTest;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsToolbarTabsAndBottomBarAlsoAfterARecreation() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate() destroys the activity and builds a new one from its saved state, so get()
        // must be called again for the live instance.
        HomeActivity home = controller.recreate().get();
        assertTrue(home.conversationsFragment.isVisible());

        assertEquals(View.VISIBLE, home.bottomBar.getVisibility());
        assertTrue(home.bottomBar.isShown());
        assertTrue(home.findViewById(R.id.toolbar).isShown());
        // Child 0 of the tab strip is selected on start.
        assertTrue(home.tabController.tabs.getChildAt(0).isSelected());

        // Recreated on the Status tab, it comes back there, with that tab's items in the toolbar's menu.
        home.tabController.tabs.getChildAt(1).performClick();
        // home is reassigned because the earlier reference points at the destroyed instance.
        home = controller.recreate().get();
        assertTrue(home.statusesFragment.isVisible());
        assertTrue(home.tabController.tabs.getChildAt(1).isSelected());
        // The indicator's translationX must equal the left edge of tab 1 exactly (delta 0), so
        // after a restore it sits on the selected tab with no leftover offset.
        assertEquals(home.tabController.tabs.getChildAt(1).getLeft(), home.tabController.indicator.getTranslationX(), 0f);
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search));
    }

    @Test
    public void tabTapsSwitchTabsOnlyWhileEnabled() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View statusTab = home.tabController.tabs.getChildAt(1);

        // While the controller is disabled a click must leave the selection unchanged.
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
        // Insets of 24 px at the top and 48 px at the bottom become the expected padding of root.
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 48)).build();

        // Dispatching from the decor view sends the insets down the view tree, the same path the
        // system uses.
        home.getWindow().getDecorView().dispatchApplyWindowInsets(insets);

        assertEquals(24, home.root.getPaddingTop());
        assertEquals(48, home.root.getPaddingBottom());
    }

    @Test
    public void bottomBarHidesOnScrollDownAndReturnsOnScrollUp() {
        // 26 chats with ids "10" to "125" and times 1000 to 1025 give the list more rows than fit,
        // so it can scroll.
        for (int i = 0; i < 26; i++) {
            ChatStore.getInstance().addMessage(new UserJid("1" + i), "hi", 1000 + i, false);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView chats = home.conversationsFragment.chatList;

        SheetCallbackTest.drag(chats, 100, 300, 100);
        assertTrue(chats.getFirstVisiblePosition() > 0);
        // After this drag the list has moved past its first row, and the bar is translated down by
        // exactly its own height.
        assertEquals(home.bottomBar.getHeight(), home.bottomBar.getTranslationY(), 0f);

        SheetCallbackTest.drag(chats, 100, 100, 300);
        // The opposite drag returns the bar's translation to 0.
        assertEquals(0f, home.bottomBar.getTranslationY(), 0f);
    }
}
