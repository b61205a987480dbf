/*
 * Tests the Chats list of HomeActivity's ConversationsFragment and the contextual action mode a
 * long press starts. The tests cover order and row text, opening a chat, selection and menu
 * visibility, pin, mute, archive, delete, leave, read state, select all and single-chat actions.
 * setUp stores messages for the group and for Bob and registers contact names through
 * ContactPickerTest. It then adds three chat entries to ChatStore, pins Alice, and starts a
 * visible HomeActivity. Tests drive the list only through row, tap, longPress and click, which
 * address rows by their displayed name, and idle the main looper so posted work has run before the
 * assertions.
 */
package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.contact.ContactProvider;
import com.zalbelia.contact.picker.ContactPickerTest;
import com.zalbelia.conversationslist.ViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.ChatStore;
import app.ui.ConversationActionCallback;
import app.ui.DatabaseManagerHolder;
import app.ui.GroupParticipantsCache;
import app.ui.KeyValueStore;
import app.ui.MessageStore;
import app.ui.SqliteHelper;
import app.ui.StoredMessage;

@RunWith(RobolectricTestRunner.class)
public class ConversationsFragmentTest {
    static final UserJid ALICE = new UserJid("111");
    static final UserJid BOB = new UserJid("222");
    static final GroupJid TEAM = new GroupJid("333");

    /**
     * Read when the test object is created; ChatStore itself is not reset, and setUp only clears
     * its chats and observers.
     */
    ChatStore store = ChatStore.getInstance();
    HomeActivity home;
    ConversationsFragment fragment;
    ConversationActionCallback callback;

    /** Three chats: Alice pinned, Bob with an unread message, the group Team; their messages stored. */
    @Before
    public void setUp() {
        KeyValueStore.instance = null;
        SqliteHelper.instance = null;
        // Team and Bob get stored messages, but Alice has only a chat entry, so her chat has no
        // messages to show.
        ConversationMessagesTest.put(TEAM, ALICE, "meeting at 5", 3000, StoredMessage.MEDIA_TYPE_TEXT);
        ConversationMessagesTest.put(TEAM, BOB, "ok", 3100, StoredMessage.MEDIA_TYPE_TEXT);
        ConversationMessagesTest.put(BOB, BOB, "hello", 2000, StoredMessage.MEDIA_TYPE_TEXT);
        store.chats.clear();
        store.observers.clear();
        DatabaseManagerHolder.instance = null;
        GroupParticipantsCache.getInstance().groups.clear();
        ContactPickerTest.contact(ALICE, "link", "Alice");
        ContactPickerTest.contact(BOB, "link", "Bob");
        ContactPickerTest.contact(TEAM, "subject", "Team");
        store.addMessage(ALICE, "see you", 1000, false);
        // Bob's entry is the only one added with true, and the list shows it as 1 unread.
        store.addMessage(BOB, "hello", 2000, true);
        store.addMessage(TEAM, "meeting at 5", 3000, false);
        // Alice is pinned with pin time 500, which later checks expect to stay unchanged.
        store.setPinned(ALICE, true, 500);
        // visible() attaches the window so that the list can be measured and laid out in row.
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        fragment = home.conversationsFragment;
        callback = fragment.actionCallback;
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(String name) {
        // A forced 480x800 measure and layout gives the ListView children. A child without a tag
        // is read as a TextView itself, and null comes back when no visible row has the name.
        fragment.chatList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fragment.chatList.layout(0, 0, 480, 800);
        for (int i = 0; i < fragment.chatList.getChildCount(); i++) {
            View child = fragment.chatList.getChildAt(i);
            Object holder = child.getTag();
            if ((holder == null ? (TextView) child : ((ViewHolder) holder).nameView).getText().toString().equals(name)) {
                return child;
            }
        }
        return null;
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // Builds each row from the adapter instead of the laid-out children, so the names cover
        // every row the adapter holds, in adapter order.
        for (int i = 0; i < fragment.conversationRefresher.getCount(); i++) {
            View view = fragment.conversationRefresher.getView(i, null, fragment.chatList);
            names.add(((TextView) view.findViewById(R.id.conversations_row_contact_name)).getText().toString());
        }
        return names;
    }

    void longPress(String name) {
        View view = row(name);
        int position = fragment.chatList.getPositionForView(view);
        // The listener is called directly, with the position found from the row's view as both
        // position and id.
        fragment.chatList.getOnItemLongClickListener().onItemLongClick(fragment.chatList, view, position, position);
    }

    void tap(String name) {
        View view = row(name);
        fragment.chatList.performItemClick(view, fragment.chatList.getPositionForView(view), 0);
    }

    Conversation open(String name) {
        tap(name);
        // Opens the chat by tapping its row, then builds the Conversation that HomeActivity
        // started.
        return Robolectric.buildActivity(Conversation.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    void click(int id) {
        // Performs the menu item in the fragment's action mode, then idles so the list refresh has
        // run.
        fragment.actionMode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void chatsTabListsTheStoredChatsAndATapOpensOne() {
        // Pinned Alice comes first, then Team at 3000 ahead of Bob at 2000, so later messages rank
        // higher among the unpinned.
        assertEquals(Arrays.asList("Alice", "Team", "Bob"), names());
        View bob = row("Bob");
        assertEquals("hello", ((TextView) bob.findViewById(R.id.single_msg_tv)).getText().toString());
        assertEquals("1 unread", ((TextView) bob.findViewById(R.id.conversations_row_status)).getText().toString());

        tap("Team");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), started.getComponent().getClassName());
        assertEquals(TEAM.getRawString(), started.getStringExtra(Conversation.EXTRA_JID));

        // The group's name and its senders' names; a second tap on a selected message takes it out.
        Conversation team = Robolectric.buildActivity(Conversation.class, started).setup().get();
        assertEquals("Team", ((TextView) team.findViewById(R.id.conversation_title)).getText().toString());
        for (int i = 0; i < 2; i++) {
            View message = team.messageAdapter.getView(i, null, team.messageList);
            assertEquals(i == 0 ? "Alice" : "Bob", ((TextView) message.findViewById(R.id.message_sender)).getText().toString());
        }
        ListView messages = team.messageList;
        // A long press on 0 selects Alice's message, a tap on 1 adds Bob's, and a tap on 0 removes
        // Alice's, leaving 1; the last tap empties the selection and ends the mode.
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 0, 0);
        messages.performItemClick(null, 1, 1);
        messages.performItemClick(null, 0, 0);
        assertEquals(1, team.selection.size());
        messages.performItemClick(null, 1, 1);
        assertNull(team.actionMode);

        // A chat with an unknown number, then its contact put in through the provider: the list and the chat take the name.
        UserJid vera = new UserJid("4915770009");
        store.addMessage(vera, "hi", 4000, true);
        idle();
        // With no contact saved, the title is the raw user part of the jid.
        assertEquals("4915770009", ((TextView) open("4915770009").findViewById(R.id.conversation_title)).getText().toString());
        Uri own = ContactPickerTest.contact(vera, "display_name", "Vera");
        idle();
        // Vera's chat, with the latest message at 4000, ranks right after pinned Alice.
        assertEquals(Arrays.asList("Alice", "Vera", "Team", "Bob"), names());
        assertEquals("Vera", ((TextView) open("Vera").findViewById(R.id.conversation_title)).getText().toString());
        // Renamed by jid (both rows), then by the contact's own uri: its latest name shows.
        ContentValues name = new ContentValues();
        name.put("display_name", "Vera K.");
        // The contact is renamed first through a jid selection, then through its own uri; the
        // later write, "Vera Klein", is what the list and the title show.
        App.instance.getContentResolver().update(ContactProvider.contactsUri, name, "jid = ?", new String[]{vera.getRawString()});
        name.put("display_name", "Vera Klein");
        App.instance.getContentResolver().update(own, name, null, null);
        idle();
        assertEquals(Arrays.asList("Alice", "Vera Klein", "Team", "Bob"), names());
        assertEquals("Vera Klein", ((TextView) open("Vera Klein").findViewById(R.id.conversation_title)).getText().toString());
    }

    @Test
    public void longPressStartsTheModeWithTheMenuOfTheSelectionAndAnEmptySelectionEndsIt() {
        longPress("Bob");

        assertNotNull(fragment.actionMode);
        assertTrue(callback.archiveItem.isVisible());
        assertTrue(callback.markReadItem.isVisible());
        assertTrue(callback.selectAllItem.isVisible());
        assertTrue(callback.muteItem.isVisible());
        assertTrue(callback.pinItem.isVisible());
        assertTrue(callback.deleteItem.isVisible());
        assertFalse(callback.unarchiveItem.isVisible());
        assertFalse(callback.markUnreadItem.isVisible());
        assertFalse(callback.leaveItem.isVisible());
        assertFalse(callback.addContactItem.isVisible());
        // A single saved user chat is labelled "View contact".
        assertEquals("View contact", callback.contactInfoItem.getTitle().toString());

        tap("Team");
        assertEquals(2, fragment.selectedChats.size());
        // With two chats selected, the contact-info item is hidden.
        assertFalse(callback.contactInfoItem.isVisible());

        // Deselecting both chats empties the selection and ends the mode.
        tap("Team");
        tap("Bob");
        assertNull(fragment.actionMode);
        assertTrue(fragment.selectedChats.isEmpty());
    }

    @Test
    public void pinPinsOnlyTheUnpinnedAndMuteThenUnmuteLeavesThemUnmuted() {
        longPress("Alice");
        tap("Bob");
        click(R.id.menuitem_conversations_pin);

        // Alice was already pinned, so only Bob counts toward the toast, and Alice keeps her pin
        // time of 500.
        assertEquals("1 chat pinned", ShadowToast.getTextOfLatestToast());
        assertEquals(500, store.getChatState(ALICE).pinTime);
        assertTrue(store.getChatState(BOB).pinned);
        assertNull(fragment.actionMode);
        // Bob, just pinned, is expected ahead of Alice, pinned at 500; unpinned Team follows.
        assertEquals(Arrays.asList("Bob", "Alice", "Team"), names());

        longPress("Alice");
        tap("Bob");
        // With both chats pinned, the menu offers unpin.
        assertTrue(callback.unpinItem.isVisible());
        click(R.id.menuitem_conversations_mute);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(store.getChatState(ALICE).isMuted() && store.getChatState(BOB).isMuted());
        // The mode survives the mute, and with both chats muted the menu offers unmute.
        assertTrue(callback.unmuteItem.isVisible());

        click(R.id.menuitem_conversations_unmute);
        assertFalse(store.getChatState(ALICE).isMuted() || store.getChatState(BOB).isMuted());

        // At the pin limit a pinned chat can still be unpinned.
        store.setPinned(TEAM, true, 600);
        idle();
        longPress("Team");
        assertFalse(callback.pinItem.isVisible());
        assertTrue(callback.unpinItem.isVisible());
    }

    @Test
    public void archiveDeleteAndBulkLeaveChangeTheStoreAndTheList() {
        longPress("Alice");
        tap("Team");
        // Archiving removes Alice and Team from the main list and also unpins Alice.
        click(R.id.menuitem_conversations_archive);
        assertEquals(Arrays.asList("Bob"), names());
        assertTrue(store.isArchived(ALICE) && !store.getChatState(ALICE).pinned);

        longPress("Bob");
        // Deleting Bob removes his chat entry and ends the mode.
        click(R.id.menuitem_conversations_delete);
        assertEquals(0, names().size());
        assertFalse(store.hasChat(BOB));
        assertNull(fragment.actionMode);

        // The user is admin of two groups, so leave replaces delete; leaving them shows the bulk-leave dialog.
        GroupJid other = new GroupJid("444");
        GroupParticipantsCache participants = GroupParticipantsCache.getInstance();
        // Making user 999 the self user and an admin of both groups is what makes leave replace
        // delete for them.
        participants.selfJid = new UserJid("999");
        participants.getParticipants(TEAM).admins.add(participants.selfJid);
        participants.getParticipants(other).admins.add(participants.selfJid);
        // The archived row lists the archived chats, where Team is selected and unarchived.
        tap("Archived");
        // The archived list shows Team ahead of Alice.
        assertEquals(Arrays.asList("Team", "Alice"), names());
        longPress("Team");
        assertTrue(callback.unarchiveItem.isVisible() && !callback.archiveItem.isVisible());
        click(R.id.menuitem_conversations_unarchive);
        assertEquals(Arrays.asList("Alice"), names());
        tap("Chats");
        store.addMessage(other, "welcome", 4000, false);
        idle();
        // An inline executor runs the leave task synchronously, so its effects are visible before
        // the next assertion.
        fragment.taskRunner.executor = Runnable::run;
        longPress("Team");
        tap("444");
        assertTrue(callback.leaveItem.isVisible());
        assertFalse(callback.deleteItem.isVisible());
        click(R.id.menuitem_conversations_leave);
        assertEquals("Leaving groups…", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(participants.getParticipants(TEAM).isAdminOf(participants.selfJid) || participants.getParticipants(other).isAdminOf(participants.selfJid));

        // A single leave keeps the chat; then both groups may be deleted together.
        participants.getParticipants(TEAM).admins.add(participants.selfJid);
        // The selection is still Team and 444 after the bulk leave, so this tap deselects 444 and
        // leaves Team selected alone.
        tap("444");
        click(R.id.menuitem_conversations_leave);
        assertFalse(participants.getParticipants(TEAM).isAdminOf(participants.selfJid));
        assertTrue(store.hasChat(TEAM));
        // Leaving keeps Team's two stored messages.
        assertEquals(2, MessageStore.getInstance().getMessages(TEAM).size());
        tap("444");
        // Tapping 444 selects it again; neither group still counts the self user as admin, so
        // delete is offered again.
        assertTrue(callback.deleteItem.isVisible());
        click(R.id.menuitem_conversations_delete);
        assertEquals(0, names().size());

        // Chats again with Bob (deleted alone) and Team (deleted with 444) open without the old messages.
        store.addMessage(BOB, "again", 5000, true);
        store.addMessage(TEAM, "again", 5000, true);
        idle();
        // Both reopened chats show no messages, so deletion removed the stored messages whether a
        // chat was deleted alone or together with another.
        assertEquals(0, open("Bob").messageAdapter.getCount());
        assertEquals(0, open("Team").messageAdapter.getCount());
    }

    @Test
    public void markReadAndUnread() {
        longPress("Bob");
        click(R.id.menuitem_conversations_mark_read);
        assertEquals(0, store.getUnreadCount(BOB));

        longPress("Alice");
        assertTrue(callback.markUnreadItem.isVisible());
        click(R.id.menuitem_conversations_mark_unread);
        // Marking a chat unread is expected to set the count to -1, not to a positive number.
        assertEquals(-1, store.getUnreadCount(ALICE));
    }

    @Test
    public void selectAllSelectsEveryRow() {
        longPress("Team");
        click(R.id.menuitem_conversations_select_all);

        assertEquals(3, fragment.selectedChats.size());
        // The mode's title is the selection count, and select all is hidden once every row is
        // selected.
        assertEquals("3", fragment.actionMode.getTitle().toString());
        assertFalse(callback.selectAllItem.isVisible());
    }

    @Test
    public void singleChatActionsOpenInfoAddToContactsAndCreateAShortcut() {
        longPress("Alice");
        click(R.id.menuitem_conversations_contact_info);
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactInfoActivity.class.getName(), info.getComponent().getClassName());
        // Contact info for a user chat shows the contact's name in the first child of the content
        // view.
        assertEquals("Alice", ((TextView) ((android.view.ViewGroup) Robolectric.buildActivity(ContactInfoActivity.class, info).setup().get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

        longPress("Team");
        click(R.id.menuitem_conversations_contact_info);
        assertEquals(GroupChatInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        App.instance.getContentResolver().delete(ContactProvider.contactsUri, "jid = ?", new String[]{BOB.getRawString()});
        idle();
        // Once Bob's contact is deleted, his row shows the raw user 222 and can only be found by
        // that text.
        longPress("222");
        assertTrue(callback.addContactItem.isVisible());
        click(R.id.menuitem_conversations_add_new_contact);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the dialog's first item starts an insert intent carrying the number as "+222".
        shadowOf(dialog).clickOnItem(0);
        Intent insert = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("+222", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        tap("222");
        longPress("Team");
        click(R.id.menuitem_conversations_create_shortcuit);
        // The pinned shortcut takes its short label from the chat's displayed name.
        assertEquals("Team", home.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getShortLabel().toString());
    }
}
