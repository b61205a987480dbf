package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class ConversationsFragmentTest {
    static final UserJid ALICE = new UserJid("111");
    static final UserJid BOB = new UserJid("222");
    static final GroupJid TEAM = new GroupJid("333");

    ChatStore store = ChatStore.getInstance();
    HomeActivity home;
    ConversationsFragment fragment;
    ConversationActionCallback callback;

    /** Three chats: Alice pinned, Bob with an unread message, the group Team. */
    @Before
    public void setUp() {
        KeyValueStore.instance = null;
        store.chats.clear();
        store.observers.clear();
        DatabaseManagerHolder.instance = null;
        GroupParticipantsCache.getInstance().groups.clear();
        ContactPickerTest.contact(ALICE, "link", "Alice");
        ContactPickerTest.contact(BOB, "link", "Bob");
        ContactPickerTest.contact(TEAM, "subject", "Team");
        store.addMessage(ALICE, "see you", 1000, false);
        store.addMessage(BOB, "hello", 2000, true);
        store.addMessage(TEAM, "meeting at 5", 3000, false);
        store.setPinned(ALICE, true, 500);
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        fragment = home.conversationsFragment;
        callback = fragment.actionCallback;
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(String name) {
        fragment.chatList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fragment.chatList.layout(0, 0, 480, 800);
        for (int i = 0; i < fragment.chatList.getChildCount(); i++) {
            View child = fragment.chatList.getChildAt(i);
            if (((ViewHolder) child.getTag()).nameView.getText().toString().equals(name)) {
                return child;
            }
        }
        return null;
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fragment.chatList.getAdapter().getCount(); i++) {
            View view = fragment.chatList.getAdapter().getView(i, null, fragment.chatList);
            names.add(((TextView) view.findViewById(R.id.conversations_row_contact_name)).getText().toString());
        }
        return names;
    }

    void longPress(String name) {
        View view = row(name);
        int position = fragment.chatList.getPositionForView(view);
        fragment.chatList.getOnItemLongClickListener().onItemLongClick(fragment.chatList, view, position, position);
    }

    void tap(String name) {
        View view = row(name);
        fragment.chatList.performItemClick(view, fragment.chatList.getPositionForView(view), 0);
    }

    void click(int id) {
        fragment.actionMode.mode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void chatsTabListsTheStoredChatsAndATapOpensOne() {
        assertEquals(Arrays.asList("Alice", "Team", "Bob"), names());
        View bob = row("Bob");
        assertEquals("hello", ((TextView) bob.findViewById(R.id.single_msg_tv)).getText().toString());
        assertEquals("1 unread", ((TextView) bob.findViewById(R.id.conversations_row_status)).getText().toString());

        tap("Team");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), started.getComponent().getClassName());
        assertEquals(TEAM.getRawString(), started.getStringExtra(Conversation.EXTRA_JID));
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
        assertEquals("View contact", callback.contactInfoItem.getTitle().toString());

        tap("Team");
        assertEquals(2, fragment.selectedChats.size());
        assertFalse(callback.contactInfoItem.isVisible());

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

        assertEquals("1 chat pinned", ShadowToast.getTextOfLatestToast());
        assertEquals(500, store.getChatState(ALICE).pinTime);
        assertTrue(store.getChatState(BOB).pinned);
        assertNull(fragment.actionMode);
        assertEquals(Arrays.asList("Bob", "Alice", "Team"), names());

        longPress("Alice");
        tap("Bob");
        assertTrue(callback.unpinItem.isVisible());
        click(R.id.menuitem_conversations_mute);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(store.getChatState(ALICE).isMuted() && store.getChatState(BOB).isMuted());
        assertTrue(callback.unmuteItem.isVisible());

        click(R.id.menuitem_conversations_unmute);
        assertFalse(store.getChatState(ALICE).isMuted() || store.getChatState(BOB).isMuted());
    }

    @Test
    public void archiveDeleteAndBulkLeaveChangeTheStoreAndTheList() {
        longPress("Alice");
        tap("Team");
        click(R.id.menuitem_conversations_archive);
        assertEquals(Arrays.asList("Bob"), names());
        assertTrue(store.isArchived(ALICE) && !store.getChatState(ALICE).pinned);

        longPress("Bob");
        click(R.id.menuitem_conversations_delete);
        assertEquals(0, names().size());
        assertFalse(store.hasChat(BOB));
        assertNull(fragment.actionMode);

        // The user is admin of two groups, so leave replaces delete; leaving them shows the bulk-leave dialog.
        GroupJid other = new GroupJid("444");
        GroupParticipantsCache participants = GroupParticipantsCache.getInstance();
        participants.selfJid = new UserJid("999");
        participants.getParticipants(TEAM).admins.add(participants.selfJid);
        participants.getParticipants(other).admins.add(participants.selfJid);
        store.setArchived(TEAM, false);
        store.addMessage(other, "welcome", 4000, false);
        idle();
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
        tap("444");
        click(R.id.menuitem_conversations_leave);
        assertFalse(participants.getParticipants(TEAM).isAdminOf(participants.selfJid));
        assertTrue(store.hasChat(TEAM));
        tap("444");
        assertTrue(callback.deleteItem.isVisible());
        click(R.id.menuitem_conversations_delete);
        assertEquals(0, names().size());
    }

    @Test
    public void markReadAndUnread() {
        longPress("Bob");
        click(R.id.menuitem_conversations_mark_read);
        assertEquals(0, store.getUnreadCount(BOB));

        longPress("Alice");
        assertTrue(callback.markUnreadItem.isVisible());
        click(R.id.menuitem_conversations_mark_unread);
        assertEquals(-1, store.getUnreadCount(ALICE));
    }

    @Test
    public void selectAllSelectsEveryRow() {
        longPress("Team");
        click(R.id.menuitem_conversations_select_all);

        assertEquals(3, fragment.selectedChats.size());
        assertEquals("3", fragment.actionMode.mode.getTitle().toString());
        assertFalse(callback.selectAllItem.isVisible());
    }

    @Test
    public void singleChatActionsOpenInfoAddToContactsAndCreateAShortcut() {
        longPress("Alice");
        click(R.id.menuitem_conversations_contact_info);
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Alice", ((TextView) ((android.view.ViewGroup) Robolectric.buildActivity(ContactInfoActivity.class, info).setup().get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

        longPress("Team");
        click(R.id.menuitem_conversations_contact_info);
        assertEquals(GroupChatInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        App.instance.getContentResolver().delete(ContactProvider.contactsUri, "jid = ?", new String[]{BOB.getRawString()});
        store.notifyChanged();
        idle();
        longPress("222");
        assertTrue(callback.addContactItem.isVisible());
        click(R.id.menuitem_conversations_add_new_contact);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        Intent insert = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("+222", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        tap("222");
        longPress("Team");
        click(R.id.menuitem_conversations_create_shortcuit);
        assertEquals("Team", home.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getShortLabel().toString());
    }
}
