/*
 * Drives the contact picker screens end to end under Robolectric. Each test seeds contacts through
 * the app's contacts provider and a fake platform phone book, then opens a screen from the home
 * toolbar menu as a user would. It then reads the picker fragment's rows, the selected-contacts
 * strip or the next started activity. Searches are awaited by polling the fragment's searchTask
 * until it is null, with the main looper idled between polls. InviteContactsTest reuses the static
 * helpers here.
 */
package com.zalbelia.contact.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChatInfo;
import app.ui.ChatStore;
import app.ui.DatabaseManagerHolder;
import app.ui.EmptyStateItem;
import app.ui.KeyValueStore;
import app.ui.ListItem;
import app.ui.SectionHeaderItem;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.App;
import com.zalbelia.Conversation;
import com.zalbelia.HomeActivity;
import com.zalbelia.R;
import com.zalbelia.contact.ContactProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

    @Before
    public void setUp() {
        // Both static instances are cleared before the first insert below goes through the app's
        // provider, so no instance kept by an earlier test is reused.
        KeyValueStore.instance = null;
        DatabaseManagerHolder.instance = null;
        // Only Alice and Bob get a link value, and the new chat list shows just these two. Carol
        // appears only through a stored chat, and the group only through a search.
        contact(new UserJid("15550001"), "Alice", true);
        contact(new UserJid("15550002"), "Bob", true);
        contact(new UserJid("15550003"), "Carol", false);
        contact(new GroupJid("g1"), "Alpine club", false);
        // ROWS is static, so it is emptied here or rows from an earlier test would leak in.
        // Registering under the platform contacts authority routes phone book queries to the fake
        // provider.
        PhoneBookProvider.ROWS.clear();
        Robolectric.setupContentProvider(PhoneBookProvider.class, ContactsContract.AUTHORITY);
    }

    static void contact(Jid jid, String name, boolean phonebook) {
        // Every contact made here has is_app_contact "1". The link column holds the name for phone
        // book contacts and null otherwise.
        contact(jid, "display_name", name, "is_app_contact", "1", "link", phonebook ? name : null);
    }

    /** Inserts the contact through the app's contacts provider: column, value, column, value... Returns its uri. */
    public static Uri contact(Jid jid, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        values.put("jid", jid.getRawString());
        // Values are read in pairs, so an odd-length array throws ArrayIndexOutOfBoundsException
        // on its last column. The jid is put first, so a "jid" pair in the array would replace it.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return App.instance.getContentResolver().insert(ContactProvider.contactsUri, values);
    }

    static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
        // before the final assertion fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    public static Intent fromHomeMenu(int itemId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The activity must report the click as handled. The intent it started is returned so the
        // target screen can be launched exactly as the menu would launch it.
        assertTrue(home.onMenuItemClick(toolbar.getMenu().findItem(itemId)));
        return shadowOf(home).getNextStartedActivity();
    }

    public static List<String> rows(ContactPickerFragment fragment) {
        List<String> out = new ArrayList<>();
        for (Object row : fragment.rows) {
            ListItem item = (ListItem) row;
            // Headers become "# " plus their title and empty states "! " plus their text. For
            // example, a search for "al" reads as "Alice", "# Groups", "Alpine club".
            out.add(item instanceof SectionHeaderItem ? "# " + ((SectionHeaderItem) item).title
                    : item instanceof EmptyStateItem ? "! " + ((EmptyStateItem) item).text : item.getContact().displayName);
        }
        return out;
    }

    public static ContactPicker openPicker(Intent intent) {
        ContactPicker picker = Robolectric.buildActivity(ContactPicker.class, intent).setup().get();
        // The picker is returned only once its first search has finished.
        waitFor(() -> picker.fragment.searchTask == null);
        return picker;
    }

    public static void search(ContactPicker picker, String query) {
        ((SearchView) picker.findViewById(R.id.search)).setQuery(query, false);
        // Passing false changes the text without submitting, so only the live search runs.
        waitFor(() -> picker.fragment.searchTask == null);
    }

    @Test
    public void newChatListsPhonebookContactsByNameAndATapOpensTheChat() {
        ContactPicker picker = openPicker(fromHomeMenu(R.id.menuitem_new_chat));
        assertEquals(Arrays.asList("Alice", "Bob"), rows(picker.fragment));

        ListView list = picker.fragment.listView;
        // Position 1 is Bob, and the tap must start the conversation screen.
        list.performItemClick(null, 1, 1);
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void searchNarrowsLiveAndShowsGroupsEmptyStateAndAllAgain() {
        ContactPicker picker = openPicker(fromHomeMenu(R.id.menuitem_new_chat));
        search(picker, "al");
        // "al" matches Alice and the group, which gets its own header. Bob and Carol do not match.
        assertEquals(Arrays.asList("Alice", "# Groups", "Alpine club"), rows(picker.fragment));
        search(picker, "zz");
        assertEquals(Arrays.asList("! No results found for 'zz'"), rows(picker.fragment));
        search(picker, "  ");
        // A query of only spaces brings back the full list, as an empty one would.
        assertEquals(Arrays.asList("Alice", "Bob"), rows(picker.fragment));
    }

    @Test
    public void multiSelectShowsTheStoredChatsAsRecentFillsTheStripAndATapOnTheStripDeselects() {
        // The stored chat is what lists Carol under "Recent chats" in multi-select mode, though
        // she has no link. The store is cleared first so only this chat counts.
        ChatStore.getInstance().chats.clear();
        ChatStore.getInstance().addMessage(new UserJid("15550003"), "hi", 1000, true);
        ContactPicker picker = openPicker(ContactPicker.createIntent(App.instance, true));
        assertEquals(Arrays.asList("# Recent chats", "Carol", "# Other contacts", "Alice", "Bob"), rows(picker.fragment));
        ListView list = picker.fragment.listView;
        // With header 0, Carol 1, header 2, Alice 3 and Bob 4, these taps select Alice, then Bob.
        list.performItemClick(null, 3, 3);
        list.performItemClick(null, 4, 4);
        RecyclerView strip = picker.selectedStrip;
        // The strip is measured and laid out by hand so the RecyclerView has child views to read.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        assertEquals(2, strip.getChildCount());
        View alice = strip.getChildAt(0);
        assertEquals("Alice", ((TextView) alice.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("Alice selected", alice.getContentDescription());
        int gap = picker.getResources().getDimensionPixelSize(R.dimen.selected_contacts_top_offset);
        assertTrue(gap > 0);
        assertEquals(gap, strip.getLayoutManager().getTopDecorationHeight(alice));

        // Tapping a chip deselects that contact, leaving only Bob.
        alice.performClick();
        assertEquals(1, picker.selectedContacts.size());
        assertEquals("Bob", ((ChatInfo) picker.selectedContacts.get(0)).displayName);
    }

    @Test
    public void phoneContactsStripShowsTheNumberAndThePermissionRowOpensAppSettings() {
        // The row has id 7 and no name, so the chip has to show the number.
        PhoneBookProvider.ROWS.add(new Object[]{7L, null, "+1 555 0100"});
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContactsSelector selector = Robolectric.buildActivity(PhoneContactsSelector.class, fromHomeMenu(R.id.menuitem_phone_contacts)).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) selector.findViewById(R.id.picker_fragment)).getChildAt(0);
        // The same contact is tapped three times. The first tap selects it, the second, after the
        // search, deselects it (hence size 0), and the third selects it again.
        list.performItemClick(null, 0, 0);
        ((SearchView) selector.findViewById(R.id.search)).setQuery("0100", false);
        list.performItemClick(null, 0, 0);
        assertEquals(0, selector.selectedContacts.size());
        list.performItemClick(null, 0, 0);
        selector.selectedStrip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        selector.selectedStrip.layout(0, 0, 1000, 200);
        assertEquals("+1 555 0100", ((TextView) selector.selectedStrip.getChildAt(0).findViewById(R.id.contact_name)).getText().toString());
        // Here the offset dimen is the chip's bottom decoration, not its top one as in the chat
        // picker.
        assertEquals(selector.getResources().getDimensionPixelSize(R.dimen.selected_contacts_top_offset), selector.selectedStrip.getLayoutManager().getBottomDecorationHeight(selector.selectedStrip.getChildAt(0)));

        shadowOf(App.instance).denyPermissions(Manifest.permission.READ_CONTACTS);
        // This selector is started with no intent while READ_CONTACTS is denied.
        Activity denied = Robolectric.buildActivity(PhoneContactsSelector.class).setup().get();
        View permissionRow = denied.findViewById(R.id.permission_row);
        assertEquals(View.VISIBLE, permissionRow.getVisibility());
        permissionRow.performClick();
        Intent settings = shadowOf(denied).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent opens this package's details page.
        assertEquals("package:com.zalbelia", settings.getData().toString());
    }
}
