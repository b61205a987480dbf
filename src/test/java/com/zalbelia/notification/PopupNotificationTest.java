/*
 * Robolectric tests for the PopupNotification activity built in setUp. They cover page content and
 * the thumbnail placeholder, the reply bar and sending, emoji insertion and back handling, and
 * swiping with wrap-around positions. Every test reads the same popup field. The helpers text,
 * shownPage and settle find views and run frames so that pager motion completes before the
 * assertions.
 */
package com.zalbelia.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.R;
import com.zalbelia.contact.picker.ContactPickerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ui.DatabaseManagerHolder;
import app.ui.KeyValueStore;
import app.ui.MediaData;
import app.ui.MediaMessage;
import app.ui.MessageKey;
import app.ui.MessageStore;
import app.ui.SqliteHelper;
import app.ui.StoredMessage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupNotificationTest {
    /**
     * ANN sends both direct messages and the group message; TEAM is the group chat.
     */
    static final UserJid ANN = new UserJid("111");
    static final GroupJid TEAM = new GroupJid("team");

    PopupNotification popup;

    /**
     * Three incoming messages in two chats, the first an image whose file is gone, one after the other; the
     * popup setting on. The popup (single top) that the first starts gets the others' intents.
     */
    @Before
    public void setUp() {
        // Clears static instances left from an earlier test before any store below is used.
        SqliteHelper.instance = null;
        KeyValueStore.instance = null;
        DatabaseManagerHolder.instance = null;
        // Gives ANN the display name that the first page's name field must show.
        ContactPickerTest.contact(ANN, "display_name", "Ann");
        KeyValueStore.getInstance().setBoolean(PopupNotification.POPUP_SETTING, true);
        MessageStore store = MessageStore.getInstance();
        // This image message's file does not exist, which is what the thumbnail test expects to
        // show as a gray placeholder.
        store.insertMessage(new MediaMessage(new MessageKey(ANN, false), null, "photo", 1000,
                StoredMessage.MEDIA_TYPE_IMAGE, new MediaData(new File("/missing/photo.jpg"))));
        // The first insert starts the popup. startedPopup takes that start, and setup runs the
        // activity through its lifecycle.
        ActivityController<PopupNotification> controller = Robolectric.buildActivity(PopupNotification.class, startedPopup()).setup();
        store.insertMessage(new StoredMessage(new MessageKey(TEAM, false), ANN, "meeting at 5", 2000, StoredMessage.MEDIA_TYPE_TEXT));
        // Each later insert starts the popup again. newIntent hands that intent to the existing
        // instance instead of building a second activity.
        controller.newIntent(startedPopup());
        store.insertMessage(new StoredMessage(new MessageKey(ANN, false), null, "are you there?", 3000, StoredMessage.MEDIA_TYPE_TEXT));
        controller.newIntent(startedPopup());
        // Runs posted main-looper work so all three pages exist before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        popup = controller.get();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, popup.getPackageManager().resolveActivity(popup.getIntent(), 0).activityInfo.launchMode);
    }

    static Intent startedPopup() {
        // Takes the next activity start recorded by the shadow application and checks that it
        // targets PopupNotification.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PopupNotification.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The page in view is the child whose left edge equals the pager's scrollX. For example, at
     * width 400 and scrollX 400, it is the child at left 400. The result is null while the pager
     * rests between pages.
     */
    View shownPage() {
        for (int i = 0; i < popup.pager.getChildCount(); i++) {
            View child = popup.pager.getChildAt(i);
            if (child.getLeft() == popup.pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    /** Runs frames until the pager comes to rest. */
    void settle() {
        // 40 steps of 20 ms give 800 ms. computeScroll is called each step so the pager's scroll
        // moves forward with the clock.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            popup.pager.computeScroll();
        }
    }

    @Test
    public void incomingMessagesArePagesWithNameTextAndThumbnail() throws Exception {
        // One page for each of the three messages.
        assertEquals(3, popup.pages.size());
        View first = shownPage();
        assertEquals("Ann", text(first, R.id.popup_page_name));
        assertEquals("photo", text(first, R.id.popup_page_text));
        View thumbnail = first.findViewById(R.id.popup_page_thumb);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        // Waits up to 500 × 20 ms = 10 s of real time. It idles the looper each time so a result
        // posted back is applied.
        for (int i = 0; i < 500 && !(((ImageView) thumbnail).getDrawable() instanceof ColorDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.GRAY, ((ColorDrawable) ((ImageView) thumbnail).getDrawable()).getColor());
        assertEquals(ANN, popup.chatInfo.jid);

        // Drops every load, so a newly built page keeps whatever its thumbnail shows before
        // loading.
        popup.thumbnailLoader.executor = load -> { };
        // Position 3 is past the three pages. The assertion expects the image page, 3 mod 3 = 0,
        // with the media_image drawable in place of a loaded thumbnail.
        View again = (View) popup.adapter.instantiateItem(popup.pager, 3);
        ImageView loading = again.findViewById(R.id.popup_page_thumb);
        assertEquals(R.drawable.media_image, shadowOf(loading.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void typingSwapsTheBarsAndSendRepliesAndRemovesThePage() {
        // Non-empty text hides the input bar and shows an enabled send button; empty text reverses
        // both.
        popup.editText.setText("ok");
        assertEquals(View.GONE, popup.inputBar.getVisibility());
        assertEquals(View.VISIBLE, popup.sendButton.getVisibility());
        assertTrue(popup.sendButton.isEnabled());
        popup.editText.setText("");
        assertEquals(View.VISIBLE, popup.inputBar.getVisibility());
        assertEquals(View.GONE, popup.sendButton.getVisibility());
        assertFalse(popup.sendButton.isEnabled());

        popup.editText.setText("ok");
        // The reply is stored as the last message of Ann's chat, marked fromMe. Two pages remain,
        // with the group message first.
        popup.sendButton.performClick();
        settle();
        List<StoredMessage> annChat = MessageStore.getInstance().getMessages(ANN);
        StoredMessage reply = annChat.get(annChat.size() - 1);
        assertTrue(reply.key.fromMe);
        assertEquals("ok", reply.getText());
        assertEquals(2, popup.pages.size());
        assertEquals("meeting at 5", popup.pages.get(0).getText());
        assertFalse(popup.isFinishing());

        // A second reply leaves the activity finishing.
        popup.editText.setText("ok");
        popup.sendButton.performClick();
        settle();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void emojiGoesInAtTheCursorAndBackClosesTheEmojiPopupFirst() {
        popup.editText.setText("ab");
        popup.editText.setSelection(1);
        // Inserts U+1F44D at the cursor, after "a". The expected text holds it as its UTF-16
        // surrogate pair.
        popup.inputHandler.applySpans(new int[]{0x1F44D});
        assertEquals("a\uD83D\uDC4Db", popup.editText.getText().toString());
        // The assertion expects backspace to remove both surrogate units, one code point.
        popup.inputHandler.sendBackspace();
        assertEquals("ab", popup.editText.getText().toString());

        popup.findViewById(R.id.popup_emoji_button).performClick();
        ViewGroup panel = popup.findViewById(R.id.popup_emoji_panel);
        assertTrue(popup.slideAnimations.isVisible());
        popup.editText.setSelection(1);
        // The first panel entry inserts U+1F600 at the cursor and closes the panel.
        panel.getChildAt(0).performClick();
        assertEquals("a\uD83D\uDE00b", popup.editText.getText().toString());
        assertFalse(popup.slideAnimations.isVisible());

        popup.findViewById(R.id.popup_emoji_button).performClick();
        // The first back only closes the emoji panel; the second finishes the activity.
        popup.onBackPressed();
        assertFalse(popup.slideAnimations.isVisible());
        assertFalse(popup.isFinishing());
        popup.onBackPressed();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void swipingRecordsTheShownChatOnceAndThePagerWrapsAround() {
        int width = popup.pager.getWidth();
        long t = SystemClock.uptimeMillis();
        // Drags left from 80% of the width in eight 10% steps 10 ms apart, ending at x 0 after 100
        // ms.
        popup.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.8f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            popup.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, width * (0.8f - 0.1f * i), 100, 0));
        }
        popup.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 100, 0));
        settle();
        // After one swipe, chatKeys holds ANN once and mediaKeys holds one entry. The pager is
        // then on item 1, the group chat.
        assertEquals(List.of((Jid) ANN), popup.chatKeys);
        assertEquals(1, popup.mediaKeys.size());
        assertEquals(1, popup.pager.getCurrentItem());
        assertEquals(TEAM, popup.chatInfo.jid);

        // With three pages, the assertion expects position 7 to show page 7 mod 3 = 1, the group
        // message.
        View wrapped = (View) popup.adapter.instantiateItem(popup.pager, 7);
        assertNotNull(wrapped);
        assertEquals("meeting at 5", text(wrapped, R.id.popup_page_text));
    }
}
