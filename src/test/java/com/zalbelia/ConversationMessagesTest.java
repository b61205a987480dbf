/*
 * Tests message-level behaviour in Conversation. This covers long-press selection and its
 * contextual menu (reply, reply privately and the contact-card actions), the header tap that opens
 * group or list info, and the tooltip toast shown when an action-bar item is long-pressed, in both
 * layout directions. It also covers the confirm dialog, whose buttons call back with a flag. setUp
 * clears the SqliteHelper, KeyValueStore and DatabaseManagerHolder singletons and empties the
 * static Conversation.pendingReplyMessages, which would otherwise carry over from one test to the
 * next. Messages are inserted through MessageStore before a chat opens, and the assertions read
 * them back through messageAdapter.
 */
package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.ListView;
import android.widget.Toast;

import com.whatsapp.jid.BroadcastJid;
import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.ChatInfo;
import app.ui.ChatTarget;
import app.ui.DatabaseManagerHolder;
import app.ui.KeyValueStore;
import app.ui.MessageKey;
import app.ui.MessageStore;
import app.ui.SqliteHelper;
import app.ui.StoredMessage;

@RunWith(RobolectricTestRunner.class)
public class ConversationMessagesTest {
    static final GroupJid GROUP = new GroupJid("team");
    static final UserJid ANN = new UserJid("111");
    static final UserJid BOB = new UserJid("222");

    @Before
    public void setUp() {
        SqliteHelper.instance = null;
        KeyValueStore.instance = null;
        DatabaseManagerHolder.instance = null;
        Conversation.pendingReplyMessages.clear();
    }

    /**
     * The MessageKey flag is true exactly when sender is null; openGroup uses this for the "Hello"
     * message, which has no sender.
     */
    static void put(Jid chat, Jid sender, String text, long time, byte type) {
        MessageStore.getInstance().insertMessage(new StoredMessage(new MessageKey(chat, sender == null), sender, text, time, type));
    }

    static Conversation open(Jid chat) {
        return Robolectric.buildActivity(Conversation.class,
                Conversation.createIntent(RuntimeEnvironment.getApplication(), chat)).setup().get();
    }

    /**
     * Stores three group messages at times 1000, 2000 and 3000: Ann's text, a text with no sender,
     * and Bob's vCard. It also stores one message in Ann's own chat, at time 500, which must not
     * appear in the group.
     */
    static Conversation openGroup() {
        put(GROUP, ANN, "Hi all", 1000, StoredMessage.MEDIA_TYPE_TEXT);
        put(GROUP, null, "Hello", 2000, StoredMessage.MEDIA_TYPE_TEXT);
        put(GROUP, BOB, "BEGIN:VCARD\nFN:Cleo\nTEL;type=CELL;waid=333:+333\nEND:VCARD", 3000, StoredMessage.MEDIA_TYPE_CONTACT);
        put(ANN, ANN, "elsewhere", 500, StoredMessage.MEDIA_TYPE_TEXT);
        return open(GROUP);
    }

    static Menu longPress(Conversation conversation, int position) {
        ListView list = conversation.messageList;
        // Calls the long-click listener directly with a null view and the position as id, then
        // returns the menu of the action mode this starts.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return conversation.actionMode.getMenu();
    }

    @Test
    public void longPressAndReplyPrivatelyOpensTheSendersChat() {
        Conversation conversation = openGroup();
        assertEquals(3, conversation.messageAdapter.getCount());
        assertEquals("Hi all", conversation.messageAdapter.getItem(0).getText());

        Menu menu = longPress(conversation, 0);
        // Reply privately is offered for another member's message, and add-to-contacts only for a
        // contact card.
        assertTrue(menu.findItem(R.id.menuitem_reply_privately).isVisible());
        assertFalse(menu.findItem(R.id.menuitem_add_to_contacts).isVisible());
        // The selected message is captured before the action, because ending the mode clears the
        // selection.
        StoredMessage message = conversation.selectionHelper.selected;
        menu.performIdentifierAction(R.id.menuitem_reply_privately, 0);

        Intent started = shadowOf(conversation).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), started.getComponent().getClassName());
        assertEquals(ANN.getRawString(), started.getStringExtra("jid"));
        // Starting the sender's chat also finishes this Conversation.
        assertTrue(conversation.isFinishing());
        // Destroying the mode dropped the selection.
        assertNull(conversation.selection);
        assertNull(conversation.actionMode);
        assertNull(conversation.selectionHelper.selected);

        // The sender's chat picks the parked message up and shows only its own messages.
        Conversation privateChat = Robolectric.buildActivity(Conversation.class, started).setup().get();
        // The new chat holds the very same message object as its reply, and it lists only Ann's
        // one message, the one at time 500.
        assertSame(message, privateChat.replyMessage);
        assertEquals(1, privateChat.messageAdapter.getCount());
    }

    @Test
    public void replyQuotesHereAndContactCardActions() {
        Conversation conversation = openGroup();
        Menu menu = longPress(conversation, 1);
        // The message with no sender at position 1 offers no private reply.
        assertFalse(menu.findItem(R.id.menuitem_reply_privately).isVisible());
        menu.performIdentifierAction(R.id.menuitem_reply, 0);
        assertFalse(conversation.isFinishing());
        assertEquals(View.VISIBLE, conversation.replyPreview.getVisibility());
        assertEquals("Hello", conversation.replyPreview.getText().toString());

        menu = longPress(conversation, 2);
        assertTrue(menu.findItem(R.id.menuitem_add_to_contacts).isVisible());
        menu.performIdentifierAction(R.id.menuitem_add_to_contacts, 0);
        Intent insert = shadowOf(conversation).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("Cleo", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        // The name and number come from the card's FN and TEL lines; the waid value 333 is used
        // for the message-contact action below.
        assertEquals("+333", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        longPress(conversation, 2).performIdentifierAction(R.id.menuitem_message_contact, 0);
        // Message contact opens the chat of user 333, taken from the card's waid, and ends the
        // action mode.
        assertEquals("333@" + UserJid.SERVER, shadowOf(conversation).getNextStartedActivity().getStringExtra("jid"));
        assertNull(conversation.actionMode);
    }

    @Test
    public void headerTapOpensGroupOrListInfo() {
        Conversation group = open(GROUP);
        group.header.performClick();
        // Group info is started for a result with non-null activity options, while list info below
        // is a plain start.
        ShadowActivity.IntentForResult started = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(GroupChatInfo.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(GROUP.getRawString(), started.intent.getStringExtra("jid"));
        assertNotNull(started.options);

        BroadcastJid list = new BroadcastJid("555");
        Conversation listChat = open(list);
        listChat.header.performClick();
        Intent intent = shadowOf(listChat).getNextStartedActivity();
        assertEquals(ListChatInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals(list.getRawString(), intent.getStringExtra("jid"));
    }

    /**
     * Looks up the search item in the conversation's own ActionMenuView and returns the view that
     * stands for it.
     */
    static View actionView(Conversation conversation) {
        Menu menu = ((ActionMenuView) conversation.findViewById(R.id.conversation_menu)).getMenu();
        return menu.findItem(R.id.menuitem_search).getActionView();
    }

    @Test
    public void actionViewRunsItsItemAndShowsTooltipBesideIt() {
        Conversation conversation = open(ANN);
        View button = actionView(conversation);
        button.performClick();
        assertEquals(View.VISIBLE, conversation.searchView.getVisibility());

        assertTrue(button.performLongClick());
        assertEquals("Search", ShadowToast.getTextOfLatestToast());
        Toast toast = ShadowToast.getLatestToast();
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        Rect frame = new Rect();
        button.getWindowVisibleDisplayFrame(frame);
        // The toast is anchored at the top left. Its x is the button's right edge, and its y is
        // the button's bottom minus the top of the visible frame. For example, a button at y 100
        // and 48 high with a frame top of 24 gives 124.
        assertEquals(Gravity.TOP | Gravity.LEFT, toast.getGravity());
        assertEquals(location[0] + button.getWidth(), toast.getXOffset());
        assertEquals(location[1] + button.getHeight() - frame.top, toast.getYOffset());
    }

    @Test
    public void tooltipEndsAtTheViewInRightToLeft() {
        // In a right-to-left layout, x becomes the button's left edge minus the toast width, so
        // the toast ends at the view; the width counts as 0 when the toast has no view.
        RuntimeEnvironment.setQualifiers("ar-ldrtl");
        Conversation conversation = open(ANN);
        View button = actionView(conversation);
        assertTrue(button.performLongClick());
        Toast toast = ShadowToast.getLatestToast();
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        int width = toast.getView() == null ? 0 : toast.getView().getMeasuredWidth();
        assertEquals(location[0] - width, toast.getXOffset());
        assertTrue(toast.getXOffset() < location[0] + button.getWidth());
    }

    @Test
    public void dialogTenButtonsProceedWithTheirFlag() {
        Conversation conversation = open(GROUP);
        List<Object[]> calls = new ArrayList<>();
        ChatTarget target = new ChatTarget(BOB);
        // Runs confirm twice, once for each button. Positive must call back with false and neutral
        // with true, which the check i == 1 encodes.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
            conversation.confirm((Activity a, ChatTarget t, ChatInfo info, boolean flag) -> calls.add(new Object[]{a, t, info, flag}), target);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Idling the main looper lets the dismissal that follows the click take effect.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(2, calls.size());
        for (int i = 0; i < 2; i++) {
            assertSame(conversation, calls.get(i)[0]);
            assertSame(target, calls.get(i)[1]);
            // The info argument is the conversation's own chat object, not a copy.
            assertSame(conversation.chat, calls.get(i)[2]);
            assertEquals(i == 1, calls.get(i)[3]);
        }
    }
}
