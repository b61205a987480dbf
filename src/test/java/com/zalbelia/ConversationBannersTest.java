/*
 * Tests the single banner slot of the Conversation screen. Three kinds compete for it: a
 * change-number banner, a multi-device banner that a show backoff in shared preferences governs,
 * and a group-description banner. The BannerRegistry records the class that holds the slot in
 * activeBannerClass. setUp clears stored chat records and preferences. It then stores a record
 * saying contact 111 moved to 222, along with a backoff that starts now, so on a plain open the
 * multi-device banner must wait and the change-number banner takes the slot. Each test then
 * changes the stored state and pauses and resumes the activity so the registry decides again.
 */
package com.zalbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.contact.ContactProvider;
import com.zalbelia.contact.picker.ContactPickerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ui.BannerRegistry;
import app.ui.ChangeNumberBanner;
import app.ui.ChatRecord;
import app.ui.ChatStore;
import app.ui.Clock;
import app.ui.ConfigKeys;
import app.ui.DatabaseManagerHolder;
import app.ui.GroupDescriptionBanner;
import app.ui.KeyValueStore;
import app.ui.MultiDeviceBanner;
import app.ui.MultiDeviceBannerPolicy;
import app.ui.MultiDeviceState;

@RunWith(RobolectricTestRunner.class)
public class ConversationBannersTest {
    static final UserJid OLD = new UserJid("111");
    static final UserJid NEW = new UserJid("222");
    static final GroupJid GROUP = new GroupJid("team");

    SharedPreferences prefs;

    @Before
    public void setUp() {
        KeyValueStore.instance = null;
        DatabaseManagerHolder.instance = null;
        ChatStore.getInstance().records.getAll().clear();
        prefs = KeyValueStore.getInstance().sharedPreferences;
        prefs.edit().clear().commit();
        // The contact changed number; the multi-device banner was shown just now, so it waits.
        ChatRecord record = new ChatRecord();
        record.timestamp = 1000L;
        record.newJid = NEW;
        ChatStore.getInstance().records.getAll().put(OLD, record);
        // Setting the last show to now with FIRST_BACKOFF as the wait means the multi-device
        // banner is not due when a chat opens.
        setBackoff(System.currentTimeMillis(), MultiDeviceBannerPolicy.FIRST_BACKOFF);
    }

    /**
     * Writes both preference keys that drive the multi-device decision: when the banner was last
     * shown and how long it must wait after that.
     */
    void setBackoff(long lastShow, long backoff) {
        prefs.edit().putLong("md_last_banner_show_time", lastShow).putLong("md_banner_show_backoff_time", backoff).commit();
    }

    /**
     * Builds the Conversation from the app's own intent for jid and runs setup, which carries it
     * through resume, so the banner choice has already been made on return.
     */
    static ActivityController<Conversation> open(Jid jid) {
        return Robolectric.buildActivity(Conversation.class, Conversation.createIntent(App.instance, jid)).setup();
    }

    /**
     * Fetches the instance from the registry's per-class map and casts it to the requested type.
     */
    static <T> T banner(Conversation c, Class<T> type) {
        return type.cast(c.bannerRegistry.bannersByClass.get(type));
    }

    @Test
    public void openingAChatWhoseContactChangedNumberShowsTheChangeNumberBanner() {
        Conversation c = open(OLD).get();

        ChangeNumberBanner cn = banner(c, ChangeNumberBanner.class);
        assertSame(ChangeNumberBanner.class, c.bannerRegistry.activeBannerClass);
        assertTrue(cn.isActive());
        assertSame(c.bannerContainer, cn.notificationView.getParent());
        TextView text = cn.notificationView.findViewById(R.id.change_number_text);
        assertEquals("111 changed to a new number, 222.", text.getText().toString());
        // The multi-device banner exists, but its container stays hidden while another banner
        // holds the slot.
        assertEquals(View.GONE, banner(c, MultiDeviceBanner.class).container.getVisibility());
    }

    @Test
    public void multiDeviceBannerTakesOverOnceItsBackoffHasPassed() {
        ActivityController<Conversation> controller = open(OLD);
        Conversation c = controller.get();
        ChangeNumberBanner cn = banner(c, ChangeNumberBanner.class);
        View cnView = cn.notificationView;

        // A last show FIRST_BACKOFF plus one second ago puts the wait in the past, and pause then
        // resume makes the registry choose again.
        setBackoff(System.currentTimeMillis() - MultiDeviceBannerPolicy.FIRST_BACKOFF - 1000L, MultiDeviceBannerPolicy.FIRST_BACKOFF);
        controller.pause().resume();

        MultiDeviceBanner md = banner(c, MultiDeviceBanner.class);
        assertSame(MultiDeviceBanner.class, c.bannerRegistry.activeBannerClass);
        // The handover releases the change-number view: the banner drops its reference, and the
        // saved view no longer has a parent.
        assertNull(cn.notificationView);
        assertNull(cnView.getParent());
        assertEquals(View.VISIBLE, md.container.getVisibility());
        // The show starts the next backoff.
        assertEquals(MultiDeviceBannerPolicy.SECOND_BACKOFF, prefs.getLong("md_banner_show_backoff_time", 0L));
    }

    @Test
    public void dismissingTheActiveBannerHidesItAndClearsTheSlot() {
        // A zero last show and a zero backoff make the multi-device banner due at once, and it is
        // active on open even with the change-number record present.
        setBackoff(0L, 0L);
        Conversation c = open(OLD).get();
        MultiDeviceBanner md = banner(c, MultiDeviceBanner.class);
        assertTrue(md.isActive());

        md.container.findViewById(R.id.slide_banner_dismiss).performClick();
        // Advancing the main looper 300 ms lets the delayed work that follows the dismiss click
        // run before the checks.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        assertNull(c.bannerRegistry.activeBannerClass);
        assertEquals(View.GONE, md.container.getVisibility());
        // The container must be back at translation 0 after hiding, so a later show starts from
        // its resting place.
        assertEquals(0.0f, md.container.getTranslationY(), 0.0f);
        assertFalse(md.shouldShow());
    }

    @Test
    public void eachKindDecidesFromTheStateItReads() {
        // The config key switches the group-description banner on, here with the value 1.
        prefs.edit().putInt(ConfigKeys.GROUP_DESCRIPTION_BANNER, 1).commit();
        ChatRecord record = new ChatRecord();
        record.hasNewDescription = true;
        ChatStore.getInstance().records.getAll().put(GROUP, record);
        ContactPickerTest.contact(GROUP);
        ContentValues description = new ContentValues();
        description.put("jid", GROUP.getRawString());
        description.put("description", "Rules");
        // The description is stored through the content provider, keyed by the group's raw jid,
        // and the banner's text is read from there.
        App.instance.getContentResolver().insert(ContactProvider.groupDescriptionsUri, description);

        // The group's chat opened from the Chats list.
        ChatStore.getInstance().chats.clear();
        // With the chat list cleared and a single message added, the group is row 0 of the Chats
        // list.
        ChatStore.getInstance().addMessage(GROUP, "hi", 1000, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView chats = home.conversationsFragment.chatList;
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        // The Conversation is built from the intent that HomeActivity started, not from
        // createIntent, so the path from the list is what gets tested.
        ActivityController<Conversation> controller = Robolectric.buildActivity(Conversation.class, shadowOf(home).getNextStartedActivity()).setup();
        Conversation group = controller.get();
        GroupDescriptionBanner gd = banner(group, GroupDescriptionBanner.class);
        assertSame(GroupDescriptionBanner.class, group.bannerRegistry.activeBannerClass);
        TextView text = gd.container.findViewById(R.id.slide_banner_text);
        assertEquals("Group description: Rules", text.getText().toString());
        // A description changed through the provider while the chat is open shows once it comes back.
        description.put("description", "New rules");
        App.instance.getContentResolver().update(ContactProvider.groupDescriptionsUri, description, "jid = ?", new String[]{GROUP.getRawString()});
        // The same TextView is expected to show the new text after resume, so the banner updates
        // its view in place.
        controller.pause().resume();
        assertEquals("Group description: New rules", text.getText().toString());
        // Its description deleted, the banner goes on resume.
        App.instance.getContentResolver().delete(ContactProvider.groupDescriptionsUri, "jid = ?", new String[]{GROUP.getRawString()});
        controller.pause().resume();
        // Hiding the banner finishes only after the looper runs its delayed work, so the checks
        // wait 300 ms.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(group.bannerRegistry.activeBannerClass);
        assertEquals(View.GONE, gd.container.getVisibility());

        // A new number already saved in the address book needs no banner.
        ContactPickerTest.contact(NEW, "link", "lookup/222");
        Conversation user = open(OLD).get();
        // The change-number banner declines, and the multi-device wait from setUp is still set, so
        // no banner takes the slot.
        assertFalse(banner(user, ChangeNumberBanner.class).shouldShow());
        assertNull(user.bannerRegistry.activeBannerClass);
    }

    @Test
    public void backoffAllowsAShowFromExactlyItsLength() {
        Conversation c = open(OLD).get();
        // A fixed clock of 10,000,000,000 ms makes the boundary exact instead of depending on the
        // wall time.
        Clock fixed = new Clock() {
            @Override
            public long now() {
                return 10_000_000_000L;
            }
        };
        KeyValueStore store = KeyValueStore.getInstance();
        // The last show is exactly SECOND_BACKOFF before now, so the elapsed time equals the
        // backoff and a show is allowed; the check is inclusive.
        setBackoff(fixed.now() - MultiDeviceBannerPolicy.SECOND_BACKOFF, MultiDeviceBannerPolicy.SECOND_BACKOFF);
        assertTrue(new MultiDeviceBanner(c, new MultiDeviceBannerPolicy(new MultiDeviceState(store), store, fixed)).shouldShow());

        // One millisecond later the elapsed time is SECOND_BACKOFF minus 1, which is short of the
        // backoff, so the show is refused.
        setBackoff(fixed.now() - MultiDeviceBannerPolicy.SECOND_BACKOFF + 1L, MultiDeviceBannerPolicy.SECOND_BACKOFF);
        assertFalse(new MultiDeviceBanner(c, new MultiDeviceBannerPolicy(new MultiDeviceState(store), store, fixed)).shouldShow());
    }

    @Test
    public void aPinnedGroupDescriptionStillLeavesOneVisibleBanner() {
        // The pinned group-description flag is set on a user chat, and the swap below must still
        // leave exactly one visible banner.
        prefs.edit().putBoolean("group_desc_pinned", true).commit();
        ActivityController<Conversation> controller = open(OLD);
        Conversation c = controller.get();
        ChangeNumberBanner cn = banner(c, ChangeNumberBanner.class);
        assertTrue(cn.isActive());

        // A zero backoff makes the multi-device banner due at the next resume.
        setBackoff(0L, 0L);
        controller.pause().resume();

        assertNull(cn.notificationView);
        assertEquals(View.VISIBLE, banner(c, MultiDeviceBanner.class).container.getVisibility());
        assertSame(MultiDeviceBanner.class, c.bannerRegistry.activeBannerClass);
    }

    @Test
    public void registryRefusesASecondBannerOfTheSameClass() {
        Conversation c = open(OLD).get();
        // Constructing the registry with two banners of one class fails, and the test checks only
        // the prefix of the message.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new BannerRegistry(Arrays.asList(new ChangeNumberBanner(c), new ChangeNumberBanner(c))));
        assertTrue(e.getMessage().startsWith("Invalid banner "));
    }
}
