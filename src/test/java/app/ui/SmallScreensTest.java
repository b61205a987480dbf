package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.whatsapp.jid.UserJid;
import com.zalbelia.AppAuthSettingsActivity;
import com.zalbelia.CallRatingActivity;
import com.zalbelia.Conversation;
import com.zalbelia.R;
import com.zalbelia.SetStatus;
import com.zalbelia.StarredMessagesActivity;
import com.zalbelia.contact.picker.ContactPickerTest;
import com.zalbelia.payments.ui.support.IndonesiaPartnerSupportActivity;
import com.zalbelia.profile.ProfileInfoActivity;
import com.zalbelia.registration.ChangeNumberOverview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    @Before
    public void setUp() {
        // Clears the stored instances of both stores so values written by an earlier test, such as
        // the support settings, are not read by the next; MessageStore is not reset here.
        SqliteHelper.instance = null;
        KeyValueStore.instance = null;
    }

    /** The screen that the home menu item opens, with the intent the menu sends. */
    static <T extends Activity> T open(int menuItem, Class<T> screen) {
        // Fails here, before the screen is built, if the menu's intent names any other screen.
        Intent intent = ContactPickerTest.fromHomeMenu(menuItem);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call consumes one started intent. An action intent becomes "action scheme:rest", for
     * example "android.intent.action.DIAL tel:+62215550100"; one without an action becomes its
     * class name; null means nothing more was started. An action intent is expected to carry data.
     */
    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getAction() != null ? next.getAction() + " " + next.getData().getScheme() + ":" + next.getData().getSchemeSpecificPart()
                : next.getComponent().getClassName();
    }

    @Test
    public void profileRowsOpenChangeNumberAndSetStatus() {
        ProfileInfoActivity profile = open(R.id.menuitem_profile, ProfileInfoActivity.class);
        profile.findViewById(R.id.profile_change_number).performClick();
        assertEquals(ChangeNumberOverview.class.getName(), nextStarted(profile));
        profile.findViewById(R.id.profile_status).performClick();
        assertEquals(SetStatus.class.getName(), nextStarted(profile));
        // Checks that the screen's tap listener holds this same activity.
        assertSame(profile, profile.tapListenerD.activity);
    }

    /**
     * Registers an app under org.example plus the scheme, for example org.example.tel, with a
     * filter for the action, the default category and the scheme, so an implicit intent of that
     * kind resolves in the shadow package manager.
     */
    static void handles(Activity activity, String action, String scheme) {
        ComponentName app = new ComponentName("org.example", "org.example." + scheme);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void supportShowsTheSettingsRowsThatDialMailAndOpenTheLinkButNotAnEmptyLink() throws Exception {
        // Settings are written and committed before the screen opens, so it finds them when it is
        // created.
        KeyValueStore.getInstance().sharedPreferences.edit().putString(IndonesiaPartnerSupportActivity.PHONE_SETTING, "+62215550100")
                .putString(IndonesiaPartnerSupportActivity.EMAIL_SETTING, "help@example.com")
                .putString(IndonesiaPartnerSupportActivity.URL_SETTING, "https://example.com/help").commit();
        IndonesiaPartnerSupportActivity support = open(R.id.menuitem_partner_support, IndonesiaPartnerSupportActivity.class);
        // Only dial and mail get a handler; the link still produces a VIEW intent.
        handles(support, Intent.ACTION_DIAL, "tel");
        handles(support, Intent.ACTION_SENDTO, "mailto");
        TextView phone = support.findViewById(R.id.support_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("+62215550100", phone.getText().toString());
        assertEquals("help@example.com", ((TextView) support.findViewById(R.id.support_email)).getText().toString());
        assertEquals(View.VISIBLE, support.findViewById(R.id.support_link).getVisibility());

        phone.performClick();
        // Idles the main looper after each click so any posted start runs before nextStarted
        // looks.
        ShadowLooper.idleMainLooper();
        assertEquals("android.intent.action.DIAL tel:+62215550100", nextStarted(support));
        support.findViewById(R.id.support_email).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.intent.action.SENDTO mailto:help@example.com", nextStarted(support));
        support.findViewById(R.id.support_link).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.intent.action.VIEW https://example.com/help", nextStarted(support));
        // After the link is replaced with an empty one, a click on the same row starts nothing.
        support.viewModel.supportUrl.setValue(new UrlInfo(""));
        support.findViewById(R.id.support_link).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(support));
        try {
            // The factory must reject a class it does not make; the thrown AssertionError is not
            // caught below, so it fails the test if create returns.
            new SupportViewModelFactory(support).create(String.class);
            throw new AssertionError("a String view model was made");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void supportRowWithNoAppToHandleItDoesNothing() {
        IndonesiaPartnerSupportActivity support = open(R.id.menuitem_partner_support, IndonesiaPartnerSupportActivity.class);
        // post hands the value over through the main thread, hence the idle before the click; with
        // no dial handler registered here, the click starts nothing.
        support.viewModel.phoneNumber.post("+62215550100");
        ShadowLooper.idleMainLooper();
        support.findViewById(R.id.support_phone).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(support));
    }

    static StoredMessage put(UserJid chat, String text, long time, boolean starred) {
        // The starred flag is set before the insert, so it is stored with the message.
        StoredMessage message = new StoredMessage(new MessageKey(chat, false), null, text, time, StoredMessage.MEDIA_TYPE_TEXT);
        message.starred = starred;
        MessageStore.getInstance().insertMessage(message);
        return message;
    }

    @Test
    public void starredSearchNarrowsAndATapOpensTheChatAtTheMessage() {
        UserJid ann = new UserJid("111");
        UserJid bob = new UserJid("222");
        // Starred are the dog, "my cat sleeps" and "see you"; "catalogue of a cat" also contains
        // cat but is not starred, so the search for cat leaves one row.
        put(ann, "a dog barks", 1000, true);
        put(bob, "hello", 1500, false);
        StoredMessage cat = put(bob, "my cat sleeps", 2000, true);
        put(bob, "catalogue of a cat", 2500, false);
        put(ann, "see you", 3000, true);
        for (int i = 0; i < 40; i++) {
            // Twenty filler lines get times 0 to 19, earlier than every other message, and twenty
            // get times 4020 to 4039, later than all of them.
            put(bob, "line " + i, i < 20 ? i : 4000 + i, false);
        }
        StarredMessagesActivity starred = open(R.id.menuitem_starred_messages, StarredMessagesActivity.class);
        ListView list = starred.findViewById(R.id.starred_list);
        assertEquals(3, list.getAdapter().getCount());

        ((SearchView) starred.findViewById(R.id.starred_search)).setQuery("cat", false);
        assertEquals("cat", starred.searchQuery);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(starred).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), intent.getComponent().getClassName());
        assertEquals(bob.getRawString(), intent.getStringExtra(Conversation.EXTRA_JID));
        // The row id is how Conversation finds the message to scroll to.
        assertEquals(cat.rowId, intent.getLongExtra("row_id", 0));

        Conversation conversation = Robolectric.buildActivity(Conversation.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Bob's chat by time starts with the twenty early lines at positions 0 to 19, then hello
        // at 20 and "my cat sleeps" at 21.
        assertEquals(21, conversation.messageList.getFirstVisiblePosition());
    }

    @Test
    public void callRatingCommentStopsAtItsCapAndATapOutsideGoesBack() {
        CallRatingActivity rating = open(R.id.menuitem_call_rating, CallRatingActivity.class);
        EditText comment = rating.findViewById(R.id.call_rating_comment);
        comment.setText("good call");
        assertEquals("good call", rating.comment);
        // Appends 1100 x characters to the 9 of "good call", 1109 in all, which the comment cuts
        // to its 1024 cap; the screen's own copy follows the field.
        comment.append(new String(new char[1100]).replace('\0', 'x'));
        assertEquals(1024, comment.getText().length());
        assertEquals(1024, rating.comment.length());
        // A tap on the area outside the form finishes the screen.
        rating.findViewById(R.id.call_rating_outside).performClick();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void fingerprintLockEndsOnInTheSettingsStore() {
        AppAuthSettingsActivity lock = open(R.id.menuitem_app_lock, AppAuthSettingsActivity.class);
        // Turning the switch on starts the fingerprint controller listening; a success from the
        // shadow manager must then stop listening, keep the switch on and store the lock flag as
        // true.
        lock.fingerprintSwitch.performClick();
        assertTrue(lock.fingerprintController.isListening());
        ((ShadowFingerprintManager) Shadow.extract(lock.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(!lock.fingerprintController.isListening());
        assertTrue(lock.fingerprintSwitch.isChecked());
        assertTrue(KeyValueStore.getInstance().getBoolean(AppAuthSettingsActivity.FINGERPRINT_LOCK));
    }

    /**
     * Opens a fresh intro under the current qualifiers and returns the id of the view the pager's
     * adapter makes for position 0.
     */
    static int firstPage() {
        EphemeralNuxActivity intro = open(R.id.menuitem_ephemeral_nux, EphemeralNuxActivity.class);
        return ((View) intro.pager.getAdapter().instantiateItem(intro.pager, 0)).getId();
    }

    @Test
    public void introShowsPageOneFirstAndPageTwoFirstRightToLeft() {
        assertEquals(R.id.ephemeral_nux_page_one, firstPage());
        // Adds right-to-left direction to the qualifiers; the second open then builds a new intro
        // under them, where position 0 holds page two.
        RuntimeEnvironment.setQualifiers("+ldrtl");
        assertEquals(R.id.ephemeral_nux_page_two, firstPage());
    }

    @Test
    public void listPagerPagesOverItsFragmentsAndTheLatchedTaskCountsDown() throws Exception {
        EphemeralNuxActivity host = Robolectric.buildActivity(EphemeralNuxActivity.class).setup().get();
        ItemListPagerAdapter adapter = new ItemListPagerAdapter(host.getSupportFragmentManager());
        Fragment second = new Fragment();
        // Count and getItem come from the items list, so two added fragments give a count of 2 and
        // the second at index 1.
        adapter.items.add(new Fragment());
        adapter.items.add(second);
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(adapter);
        assertEquals(2, adapter.getCount());
        assertSame(second, adapter.getItem(1));

        CountDownLatch latch = new CountDownLatch(1);
        TaskRunner.getInstance().executor.execute(new LatchedCallback(new UserJid("111"), latch));
        // await returns true only if the task counted the latch down within five seconds on the
        // runner's executor.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }
}
