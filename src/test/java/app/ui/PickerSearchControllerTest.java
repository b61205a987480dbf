/*
 * Robolectric test that a GIF picked on the favorites page of the picker dialog is added to
 * recents and closes the dialog, and that the conversation gets it only while it is the
 * controller's listener. The test resets the static stores and seeds one favorite, then opens a
 * conversation. pickFavorite opens the dialog and waits for that favorite to appear, and click
 * taps its row. A second round clears the listener, repeats the pick, and checks that recents
 * still holds one entry while the dialog still closes.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.App;
import com.zalbelia.Conversation;
import com.zalbelia.R;
import com.zalbelia.picker.search.GifSearchDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PickerSearchControllerTest {
    Conversation conversation;

    /**
     * Needs the conversation field to be set first. The looper is idled so the dialog fragment is
     * committed before it is looked up by tag, and page index 1 is the favorites page.
     */
    GifSearchDialogFragment pickFavorite() throws Exception {
        conversation.findViewById(R.id.gif_button).performClick();
        ShadowLooper.idleMainLooper();
        GifSearchDialogFragment picker = (GifSearchDialogFragment) conversation.getSupportFragmentManager().findFragmentByTag("gif_picker");
        GifPickerPage favorites = picker.pages.get(1);
        // Blocks until the favorites adapter shows exactly one item, the single favorite the test
        // seeded.
        GifPickerTest.await(() -> GifPickerTest.adapter(favorites).getItemCount() == 1);
        return picker;
    }

    static void click(GifPickerPage page) {
        // The holder for row 0 is created and bound by hand because nothing lays out the
        // RecyclerView in this test. Idling afterwards runs the work the click posted, such as
        // closing the dialog.
        RecyclerView.ViewHolder holder = GifPickerTest.adapter(page).createViewHolder(page.recyclerView, 0);
        GifPickerTest.adapter(page).bindViewHolder(holder, 0);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPickedGifReachesTheConversationThroughTheControllerOnlyWhenItListens() throws Exception {
        // The shared stores are nulled so the accessors build fresh ones, which leaves the one
        // favorite added below as the only entry the picker can show.
        KeyValueStore.instance = null;
        GifStore.recents = null;
        GifStore.favorites = null;
        GifStore.favorites().add(new GifEntry("fav", "file:/nowhere/fav.gif"));
        conversation = Robolectric.buildActivity(Conversation.class, Conversation.createIntent(App.instance, new UserJid("111"))).setup().get();

        GifSearchDialogFragment picker = pickFavorite();
        // The controller is wired both ways: the conversation as listener and this dialog as the
        // fragment it closes.
        assertSame(conversation, picker.controller.listener);
        assertSame(picker, picker.controller.fragment);
        click(picker.pages.get(1));
        assertEquals("fav", GifStore.recents().getGifs().get(0).id);
        assertEquals(1, GifStore.recents().getGifs().size());
        assertNull(conversation.getSupportFragmentManager().findFragmentByTag("gif_picker"));

        GifSearchDialogFragment unheard = pickFavorite();
        // With no listener, the pick must not be added to recents again, yet the dialog still
        // closes.
        unheard.controller.listener = null;
        click(unheard.pages.get(1));
        assertEquals(1, GifStore.recents().getGifs().size());
        assertNull(conversation.getSupportFragmentManager().findFragmentByTag("gif_picker"));
    }
}
