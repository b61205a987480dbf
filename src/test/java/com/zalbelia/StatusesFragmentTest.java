/*
 * Robolectric tests of the status tab in HomeActivity: the list built from StatusStore with its
 * sections, the sharing row, touch blocking under the search bar, the status privacy screen with
 * its contact picker, and the rate-app row. setUp resets the static singletons and stores that
 * live across tests, saves JID 100 as one's own device and registers Ann and Bob as app contacts.
 * Each test seeds statuses with post before openStatusTab builds the activity and switches to tab
 * 1. The helpers row, text and idle then read freshly bound rows and advance the paused main
 * looper.
 */
package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.contact.picker.ContactPicker;
import com.zalbelia.contact.picker.ContactPickerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import app.ui.ChatStore;
import app.ui.DatabaseManagerHolder;
import app.ui.KeyValueStore;
import app.ui.MeManager;
import app.ui.MessageKey;
import app.ui.SettingsStore;
import app.ui.SqliteHelper;
import app.ui.StatusSectionHeaderAdapter;
import app.ui.StatusStore;
import app.ui.TextStatusDrawable;
import app.ui.TextStatusMessage;

@RunWith(RobolectricTestRunner.class)
public class StatusesFragmentTest {
    /**
     * ME is saved as one's own device in setUp; ANN and BOB are registered as contacts there.
     */
    static final UserJid ME = new UserJid("100");
    static final UserJid ANN = new UserJid("111");
    static final UserJid BOB = new UserJid("222");

    /**
     * A singleton shared by every test; its cache and send states are cleared in setUp.
     */
    StatusStore store = StatusStore.getInstance();
    HomeActivity home;
    StatusesFragment fragment;

    @Before
    public void setUp() {
        // Static instances outlive a single test in the same class loader, so each is reset here
        // before the test seeds its own data.
        SqliteHelper.instance = null;
        KeyValueStore.instance = null;
        DatabaseManagerHolder.instance = null;
        ChatStore.getInstance().chats.clear();
        SettingsStore.getInstance().chatSettings.clear();
        store.statusCache.statuses.clear();
        store.sendStates.clear();
        MeManager.getInstance().deviceJid = null;
        MeManager.getInstance().save(DeviceJid.of(ME));
        // After the JID, contact takes alternating column names and values.
        ContactPickerTest.contact(ANN, "display_name", "Ann", "link", "Ann", "is_app_contact", "1");
        ContactPickerTest.contact(BOB, "display_name", "Bob", "link", "Bob", "is_app_contact", "1");
    }

    /**
     * The key's second argument is true only when from is null, which posts a status of one's own.
     * The value returned by addStatus is what tests hand to setSendState.
     */
    long post(UserJid from, String text, long time) {
        return store.addStatus(new TextStatusMessage(new MessageKey(StatusStore.STATUS_JID, from == null), from, text, time, (byte) 0, new TextData(0xFF3366CC)));
    }

    /**
     * Asserting that the search item is absent on the chats tab and present afterwards shows that
     * the toolbar menu follows the selected tab.
     */
    void openStatusTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(null, toolbarMenu().findItem(R.id.menu_search));
        ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(1).performClick();
        fragment = home.statusesFragment;
        assertTrue(fragment.isVisible());
        assertTrue(home.conversationsFragment.isHidden());
        assertEquals("Search", toolbarMenu().findItem(R.id.menu_search).getTitle());
        assertEquals("Status privacy", toolbarMenu().findItem(R.id.menu_status_privacy).getTitle());
    }

    android.view.Menu toolbarMenu() {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * A null convertView asks the adapter for a new row each time, so tests call row again after a
     * change instead of reusing an older view.
     */
    View row(int position) {
        return fragment.listAdapter.getView(position, null, fragment.listView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks on the paused main looper that fall due within ms milliseconds; idle(0) runs
     * only those due now.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void statusTabListsMyFailedStatusTheRecentUpdateAndTheMutedOneAfterTheToggle() {
        // Ann's status is unseen, Bob's is muted, and one's own status at 4000 is marked FAILED
        // through the id post returned.
        post(ANN, "Hello", 2000);
        post(BOB, "Quiet", 3000);
        SettingsStore.getInstance().setStatusMuted(BOB, true);
        store.setSendState(post(null, "Mine", 4000), StatusStore.FAILED);
        openStatusTab();

        // My status, the sharing row, "Recent updates", Ann, "Muted updates" (Bob hidden)
        assertEquals(5, fragment.listAdapter.getCount());
        // Row 0 is one's own status. The failure shows as a count text with a drawable in index 0
        // of the compound drawables, the left slot.
        View mine = row(0);
        assertEquals("My status", text(mine, R.id.contact_name));
        assertEquals("1 failed to send", text(mine, R.id.date_time));
        assertNotNull(((TextView) mine.findViewById(R.id.date_time)).getCompoundDrawables()[0]);
        // With statuses of one's own, the menu button shows and the add button is gone.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.menu_button).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.add_button).getVisibility());

        // Row 1 is the sharing row, so the first header is at row 2.
        assertEquals("Recent updates", text(row(2), R.id.title));
        View ann = row(3);
        ContactStatusThumbnail thumbnail = ann.findViewById(R.id.contact_photo);
        assertEquals("Ann", text(ann, R.id.contact_name));
        assertEquals("Hello", ((TextStatusDrawable) thumbnail.getDrawable()).text);
        // One status, still unseen, so the thumbnail shows 1 of 1 at full opacity.
        assertEquals(1, thumbnail.totalCount);
        assertEquals(1, thumbnail.unseenCount);
        assertEquals(1f, thumbnail.getAlpha(), 0f);
        // Ann is the only row between this header and the muted header, and her divider is
        // invisible.
        assertEquals(View.INVISIBLE, ann.findViewById(R.id.divider).getVisibility());

        View muted = row(4);
        assertEquals("Muted updates", text(muted, R.id.title));
        assertEquals(View.VISIBLE, muted.findViewById(R.id.muted_statuses_icon).getVisibility());
        // A tap on the muted header's title expands it: the count goes from 5 to 6 and Bob's row
        // appears at 5.
        muted.findViewById(R.id.title).performClick();
        assertEquals(6, fragment.listAdapter.getCount());
        View bob = row(5);
        ContactStatusThumbnail bobThumbnail = bob.findViewById(R.id.contact_photo);
        assertEquals("Bob", text(bob, R.id.contact_name));
        // The muted row shows a total of 0 and is drawn at half opacity.
        assertEquals(0, bobThumbnail.totalCount);
        assertEquals(0.5f, bobThumbnail.getAlpha(), 0f);

        // The toggle hides them again
        row(4).findViewById(R.id.title).performClick();
        // The second tap collapses the section, back to 5 rows.
        assertEquals(5, fragment.listAdapter.getCount());
    }

    @Test
    public void withoutOwnUpdatesMyStatusOffersToAddAndSeenUpdatesAreListedAsViewed() {
        post(ANN, "Hello", 2000);
        // After markSeen, Ann's only status moves her into the viewed section.
        store.markSeen(ANN);
        openStatusTab();

        View mine = row(0);
        // With no status of one's own, row 0 shows the add button in place of the menu button.
        assertEquals("Tap to add status update", text(mine, R.id.date_time));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.add_button).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.menu_button).getVisibility());
        assertEquals("Viewed updates", text(row(2), R.id.title));
        // The viewed header shows no muted icon, and the adapter gives it section id 1.
        assertEquals(View.INVISIBLE, row(2).findViewById(R.id.muted_statuses_icon).getVisibility());
        ContactStatusThumbnail thumbnail = row(3).findViewById(R.id.contact_photo);
        assertEquals(0, thumbnail.unseenCount);
        assertTrue(((StatusSectionHeaderAdapter) fragment.listAdapter.getItem(2)).sectionId == 1);

        // A status stored while the tab shows appears at once
        post(BOB, "New", 3000);
        // idle(0) lets the work queued on the main looper run before the rows are read again.
        idle(0);
        // Bob's unseen status puts a "Recent updates" header back at row 2, with Bob under it.
        assertEquals("Recent updates", text(row(2), R.id.title));
        assertEquals("Bob", text(row(3), R.id.contact_name));
    }

    @Test
    public void sharingRowShowsAndHidesAsItsStateSays() {
        openStatusTab();
        // The list has bound the row; the binder animates the row it bound last
        idle(100);
        // The sharing row starts hidden.
        assertEquals(View.GONE, fragment.sharingRowBinder.sharingRow.getVisibility());

        fragment.sharingRowController.setState(true, true);
        // 1500 ms gives the showing animation time to finish before visibility is checked.
        idle(1500);
        assertEquals(View.VISIBLE, fragment.sharingRowBinder.sharingRow.getVisibility());

        fragment.sharingRowController.setState(false, false);
        // Hiding completes within 100 ms.
        idle(100);
        assertEquals(View.GONE, fragment.sharingRowBinder.sharingRow.getVisibility());
    }

    /**
     * MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; only y varies,
     * with x fixed at 10.
     */
    static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    @Test
    public void withTheSearchBarOpenTouchesUnderItAreBlocked() {
        openStatusTab();
        View.OnTouchListener listener = shadowOf(fragment.listView).getOnTouchListener();
        // While the search bar is closed, a touch on the list is not consumed.
        assertFalse(listener.onTouch(fragment.listView, touch(MotionEvent.ACTION_DOWN, 100)));

        toolbarMenu().performIdentifierAction(R.id.menu_search, 0);
        // Laying the bar out from 0 to 200 sets the searchBar bottom the listener tests against.
        fragment.searchBarView.layout(0, 0, 480, 200);
        assertEquals(200, fragment.searchBar.bottom);
        // Only an ACTION_DOWN above the bar's bottom is consumed: y 100 is blocked, y 300 passes,
        // and a MOVE at y 100 also passes.
        assertTrue(listener.onTouch(fragment.listView, touch(MotionEvent.ACTION_DOWN, 100)));
        assertFalse(listener.onTouch(fragment.listView, touch(MotionEvent.ACTION_DOWN, 300)));
        assertFalse(listener.onTouch(fragment.listView, touch(MotionEvent.ACTION_MOVE, 100)));

        // The same menu action closes the search, and touches pass again.
        toolbarMenu().performIdentifierAction(R.id.menu_search, 0);
        assertFalse(listener.onTouch(fragment.listView, touch(MotionEvent.ACTION_DOWN, 100)));
    }

    /**
     * The menu item starts the privacy screen by intent. Building the activity from that captured
     * intent keeps its extras.
     */
    StatusPrivacyActivity openPrivacy() {
        toolbarMenu().performIdentifierAction(R.id.menu_status_privacy, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusPrivacyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StatusPrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void statusPrivacyClosesWhenUnchangedAndSavesAChangedChoice() {
        openStatusTab();
        StatusPrivacyActivity unchanged = openPrivacy();
        // Saving without a change finishes the screen and keeps the default STATUS_MY_CONTACTS.
        unchanged.findViewById(R.id.save).performClick();
        assertTrue(unchanged.isFinishing());
        assertEquals(SettingsStore.STATUS_MY_CONTACTS, SettingsStore.getInstance().getStatusDistribution());

        StatusPrivacyActivity changed = openPrivacy();
        // Runnable::run makes the activity's background tasks run inline on the test thread.
        changed.taskExecutor.executor = Runnable::run;
        // A chat with Bob puts him under "Recent chats" in the picker, above Ann.
        ChatStore.getInstance().addMessage(BOB, "hi", 1000, true);
        changed.privacyOption.performClick();
        Intent pick = shadowOf(changed).getNextStartedActivity();
        ContactPicker picker = ContactPickerTest.openPicker(pick);
        assertEquals(Arrays.asList("# Recent chats", "Bob", "# Other contacts", "Ann"), ContactPickerTest.rows(picker.fragment));
        // Positions 1 and 3 are Bob and Ann; positions 0 and 2 are headers.
        picker.fragment.listView.performItemClick(null, 1, 1);
        picker.fragment.listView.performItemClick(null, 3, 3);
        // Ann found again by a search: a tap deselects her, the next one selects her again.
        ContactPickerTest.search(picker, "ann");
        // In the search result Ann is row 0. The first tap deselects her and leaves only Bob, and
        // the second tap selects her again.
        picker.fragment.listView.performItemClick(null, 0, 0);
        assertEquals(1, picker.selectedContacts.size());
        picker.fragment.listView.performItemClick(null, 0, 0);
        picker.findViewById(R.id.done).performClick();
        // Hands the picker's result intent to the privacy activity as the reply to its pick
        // request.
        shadowOf(changed).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        changed.findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Saving a changed choice shows a progress dialog, which closes once the looper runs for
        // 10 ms.
        assertTrue(progress.isShowing());
        idle(10);
        assertFalse(progress.isShowing());
        assertTrue(changed.isFinishing());
        assertEquals(SettingsStore.STATUS_ONLY_SHARE_WITH, SettingsStore.getInstance().getStatusDistribution());
        // Both selected contacts are stored as raw JID strings in a string set under
        // STATUS_DISTRIBUTION_JIDS.
        assertEquals(new HashSet<>(Arrays.asList(ANN.getRawString(), BOB.getRawString())), KeyValueStore.getInstance().sharedPreferences
                .getStringSet(SettingsStore.STATUS_DISTRIBUTION_JIDS, null));

        StatusPrivacyActivity reopened = openPrivacy();
        assertTrue(reopened.privacyOption.isChecked());
        // On reopening, the saved choice is checked and the names are listed joined by ", ".
        assertEquals("Ann, Bob", reopened.contactsView.getText().toString());
    }

    @Test
    public void rateAppRowOpensTheStorePageOfTheAppsPackage() {
        openStatusTab();
        fragment.getView().findViewById(R.id.rate_app).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is a market: URI built from the app's package name.
        assertEquals("market://details?id=com.zalbelia", intent.getDataString());
    }
}
