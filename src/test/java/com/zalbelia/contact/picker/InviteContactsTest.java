/*
 * Exercises the invite screen, which lists phone book contacts whose numbers do not match an app
 * contact. It uses ContactPickerTest's helpers and the fake PhoneBookProvider. Tests wait on the
 * view model's listState, which reads 2 when contacts are listed, 1 when there are none to invite
 * and 3 when a search matches none, each with its own state text.
 */
package com.zalbelia.contact.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import app.ui.DatabaseManagerHolder;
import app.ui.KeyValueStore;

import com.whatsapp.jid.UserJid;
import com.zalbelia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteContactsTest {

    @Before
    public void setUp() {
        KeyValueStore.instance = null;
        DatabaseManagerHolder.instance = null;
        // Bob is stored as an app contact with jid 15550103. Its digits match the phone book
        // number "+1 555 0103" added later, so Bob must not be offered for invite.
        ContactPickerTest.contact(new UserJid("15550103"), "Bob", false);
        PhoneBookProvider.ROWS.clear();
        Robolectric.setupContentProvider(PhoneBookProvider.class, ContactsContract.AUTHORITY);
    }

    static List<String> shown(InviteNonWhatsAppContactPickerActivity invite) {
        List<String> out = new ArrayList<>();
        // Reads what the adapter displays, header rows included.
        for (int i = 0; i < invite.listAdapter.getCount(); i++) {
            out.add(invite.listAdapter.getItem(i));
        }
        return out;
    }

    static void search(InviteNonWhatsAppContactPickerActivity invite, String query) {
        ((SearchView) invite.findViewById(R.id.search)).setQuery(query, false);
        // Returns as soon as listState is anything but 0.
        ContactPickerTest.waitFor(() -> !Integer.valueOf(0).equals(invite.viewModel.listState.getValue()));
    }

    @Test
    public void listsPhoneContactsNotOnTheAppFiltersThemAndATapSendsAnSmsInvite() {
        // Rows are given out of name order; the expected list is sorted and leaves Bob out.
        PhoneBookProvider.ROWS.addAll(Arrays.asList(new Object[]{1L, "Zoe", "+1 555 0102"}, new Object[]{2L, "Amy", "+1 555 0101"}, new Object[]{3L, "Bob", "+1 555 0103"}));
        InviteNonWhatsAppContactPickerActivity invite = Robolectric.buildActivity(InviteNonWhatsAppContactPickerActivity.class, ContactPickerTest.fromHomeMenu(R.id.menuitem_invite)).setup().get();
        ContactPickerTest.waitFor(() -> Integer.valueOf(2).equals(invite.viewModel.listState.getValue()));
        assertEquals(Arrays.asList("Amy", "Zoe"), shown(invite));

        search(invite, "am");
        // After "am", the header sits at position 0 and Amy at 1, which the tap below uses.
        assertEquals(Arrays.asList("From contacts", "Amy"), shown(invite));
        ((ListView) ((ViewGroup) invite.findViewById(R.id.picker_fragment)).getChildAt(0)).performItemClick(null, 1, 1);
        Intent sms = shadowOf(invite).getNextStartedActivity();
        // The SMS uri keeps only the number's digits, so "+1 555 0101" becomes smsto:15550101.
        assertEquals(Intent.ACTION_SENDTO + " smsto:15550101 Let's chat on Zalbelia", sms.getAction() + " " + sms.getData() + " " + sms.getStringExtra("sms_body"));

        search(invite, "xx");
        assertEquals(3, invite.viewModel.listState.getValue());
        assertEquals(Arrays.asList(), shown(invite));
        assertEquals(View.VISIBLE, invite.stateView.getVisibility());
        assertEquals("No contacts match your search", invite.stateView.getText().toString());
    }

    @Test
    public void noPhoneContactsShowsTheEmptyState() {
        // With no phone book rows and no intent, the state settles at 1 with the empty text.
        InviteNonWhatsAppContactPickerActivity invite = Robolectric.buildActivity(InviteNonWhatsAppContactPickerActivity.class).setup().get();
        ContactPickerTest.waitFor(() -> Integer.valueOf(1).equals(invite.viewModel.listState.getValue()));
        assertEquals("No contacts to invite", invite.stateView.getText().toString());
    }
}
