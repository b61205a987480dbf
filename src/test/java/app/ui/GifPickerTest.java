/*
 * Exercises a Conversation's GIF picker end to end under Robolectric. A local GifProviderServer
 * answers searches from an entry list written to a temporary folder, and the picker dialog is
 * opened from the chat's GIF button. The tests drive the recent, favourite and search pages, the
 * sticker search dialog and the shared-text link preview. setUp resets static stores before each
 * test. The helpers type queries and advance the main looper by the search delay, and await polls
 * for background results while idling the looper so posted callbacks run.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.App;
import com.zalbelia.Conversation;
import com.zalbelia.HomeActivity;
import com.zalbelia.R;
import com.zalbelia.SharedTextPreviewDialogFragment;
import com.zalbelia.picker.search.GifSearchDialogFragment;
import com.zalbelia.picker.search.StickerSearchDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.stubs.GifProviderServer;
import app.stubs.LinkMediaServer;

@RunWith(RobolectricTestRunner.class)
public class GifPickerTest {
    /**
     * A new folder per test holds the GIF files and the provider's entry list.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started in setUp and stopped in tearDown. Tests that need a reachable provider store its
     * url() in the settings.
     */
    GifProviderServer provider;
    Conversation conversation;

    @Before
    public void setUp() throws Exception {
        // Nulls the static instances and GIF lists so stores from an earlier test are not reused.
        KeyValueStore.instance = null;
        GifStore.recents = null;
        GifStore.favorites = null;
        StickerPackStore.instance = null;
        SqliteHelper.instance = null;
        File gifs = tmp.newFolder("gifs");
        Files.write(new File(gifs, "a.gif").toPath(), new byte[]{'G', 'I', 'F'});
        for (String dir : new String[]{"a", "b"}) {
            Files.write(new File(tmp.newFolder("gifs", dir), "tinygif.gif").toPath(), dir.getBytes());
        }
        String base = gifs.toURI().toString();
        File entries = tmp.newFile("entries.txt");
        // Each line is an id, a file URI and words. The tests expect "cat" to return cat1 and
        // cat2, "dog" to return dog1 and dog2, and "bird" to return nothing.
        Files.write(entries.toPath(), ("cat1 " + base + "a.gif cat sleeping\n"
                + "dog1 " + base + "a/tinygif.gif dog running\n"
                + "cat2 " + base + "a.gif cat jumping\n"
                + "dog2 " + base + "b/tinygif.gif dog barking\n").getBytes());
        provider = new GifProviderServer(entries);
        // The Conversation is built for the chat with jid "111" and taken through setup so its
        // views exist.
        conversation = Robolectric.buildActivity(Conversation.class, Conversation.createIntent(App.instance, new UserJid("111"))).setup().get();
    }

    @After
    public void tearDown() {
        provider.stop();
    }

    /**
     * Tries up to 500 times with 20 ms sleeps, about ten seconds, idling the main looper each time
     * so results posted by background work are delivered. It fails if the condition is still
     * false.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void setting(String key, String value) {
        // commit() writes synchronously, so the value is in place before the next step reads it.
        KeyValueStore.getInstance().sharedPreferences.edit().putString(key, value).commit();
    }

    GifSearchDialogFragment openGifPicker() {
        // The click posts the dialog transaction, and idling the looper runs it so the fragment
        // can be found by the "gif_picker" tag.
        conversation.findViewById(R.id.gif_button).performClick();
        ShadowLooper.idleMainLooper();
        return (GifSearchDialogFragment) conversation.getSupportFragmentManager().findFragmentByTag("gif_picker");
    }

    static GifGridAdapter adapter(GifPickerPage page) {
        return (GifGridAdapter) page.getAdapter();
    }

    static void type(GifSearchDialogFragment picker, String text) {
        picker.searchInput.setText(text);
        ShadowLooper.idleMainLooper(GifSearchUpdater.UPDATE_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** Searches the picker for "dog" and picks the result at position. */
    static void pickDog(GifSearchDialogFragment picker, int position) throws InterruptedException {
        type(picker, "dog");
        // Page 2 is the search page; page 0 is recents and page 1 is favourites.
        GifPickerPage search = picker.pages.get(2);
        await(() -> adapter(search).getItemCount() == 2);
        // The holder is created and bound by hand rather than taken from a laid-out list, then its
        // item view is clicked.
        RecyclerView.ViewHolder holder = adapter(search).createViewHolder(search.recyclerView, 0);
        adapter(search).bindViewHolder(holder, position);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchTabShowsProviderResultsNoResultsTextAndRetryPanel() throws Exception {
        // The test expects this loopback address to fail, so the search should end with the retry
        // panel shown and the progress hidden.
        setting(GifProviderClient.PROVIDER_URL, "http://127.0.0.1:1/search");
        GifSearchDialogFragment picker = openGifPicker();
        GifPickerPage search = picker.pages.get(2);
        type(picker, "cat");
        assertEquals("cat", picker.searchPage.getQuery());
        assertEquals(2, picker.viewPager.getCurrentItem());
        await(() -> search.retryPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.progressContainer.getVisibility());

        // Once the live provider is set, retry swaps the panel for the progress view
        // synchronously. cat1 and cat2 then arrive in the order of the entry file.
        setting(GifProviderClient.PROVIDER_URL, provider.url());
        search.retryButton.performClick();
        assertEquals(View.VISIBLE, search.progressContainer.getVisibility());
        assertEquals(View.GONE, search.retryPanel.getVisibility());
        await(() -> search.progressContainer.getVisibility() == View.GONE);
        assertEquals(2, adapter(search).getItemCount());
        assertEquals("cat1", adapter(search).items.get(0).id);
        assertEquals("cat2", adapter(search).items.get(1).id);
        assertEquals(View.GONE, search.noResultsView.getVisibility());

        type(picker, "bird");
        await(() -> search.noResultsView.getVisibility() == View.VISIBLE);
        assertEquals("No GIFs found", search.noResultsView.getText().toString());
    }

    @Test
    public void pickingAGifSendsItAndTheRecentAndFavouriteTabsShowTheirGifs() throws Exception {
        setting(GifProviderClient.PROVIDER_URL, provider.url());
        GifSearchDialogFragment picker = openGifPicker();
        GifPickerPage recents = picker.pages.get(0);
        GifPickerPage favorites = picker.pages.get(1);
        // Both local pages start empty because setUp cleared the stores.
        await(() -> recents.noResultsView.getVisibility() == View.VISIBLE);
        assertEquals("No recent GIFs", recents.noResultsView.getText().toString());
        await(() -> favorites.noResultsView.getVisibility() == View.VISIBLE);
        assertEquals("No favourite GIFs yet", favorites.noResultsView.getText().toString());

        // Adding a favourite updates the open favourites page without reopening the picker.
        GifStore.favorites().add(new GifEntry("fav", "file:/nowhere/fav.gif"));
        await(() -> adapter(favorites).getItemCount() == 1);
        assertEquals(View.GONE, favorites.noResultsView.getVisibility());

        // Picking position 0, dog1, dismisses the dialog, puts dog1 first in recents and sends one
        // media message whose file is named tinygif.gif.
        pickDog(picker, 0);
        assertNull(conversation.getSupportFragmentManager().findFragmentByTag("gif_picker"));
        assertEquals("dog1", GifStore.recents().getGifs().get(0).id);
        // It is sent into the chat as a media message of the store.
        await(() -> conversation.messageAdapter.getCount() == 1);
        MediaMessage sent = (MediaMessage) MessageStore.getInstance().getMessages(conversation.chat.jid).get(0);
        assertEquals("tinygif.gif", sent.mediaData.file.getName());

        // Reopening the picker shows the one recent GIF and hides the no-results text.
        GifSearchDialogFragment again = openGifPicker();
        GifPickerPage recentsAgain = again.pages.get(0);
        await(() -> adapter(recentsAgain).getItemCount() == 1);
        assertEquals(View.GONE, recentsAgain.noResultsView.getVisibility());

        // A second GIF of the same file name is a second message; each keeps its own bytes.
        pickDog(again, 1);
        await(() -> conversation.messageAdapter.getCount() == 2);
        List<StoredMessage> messages = MessageStore.getInstance().getMessages(conversation.chat.jid);
        assertArrayEquals("a".getBytes(), Files.readAllBytes(((MediaMessage) messages.get(0)).mediaData.file.toPath()));
        assertArrayEquals("b".getBytes(), Files.readAllBytes(((MediaMessage) messages.get(1)).mediaData.file.toPath()));
    }

    @Test
    public void searchDialogsClearTheFieldHideTheKeyboardOnScrollAndSelectStickerTabs() throws Exception {
        setting(GifProviderClient.PROVIDER_URL, provider.url());
        GifSearchDialogFragment picker = openGifPicker();
        // The clear icon appears as soon as the field has text, before the search delay runs.
        picker.searchInput.setText("ca");
        assertEquals(View.VISIBLE, picker.searchInput.clearIcon.getVisibility());
        picker.searchInput.setText("cat");
        // One millisecond short of the delay, the query is still empty; the last millisecond
        // delivers "cat".
        ShadowLooper.idleMainLooper(GifSearchUpdater.UPDATE_DELAY_MS - 1, TimeUnit.MILLISECONDS);
        assertEquals("", picker.searchPage.getQuery());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("cat", picker.searchPage.getQuery());

        // The clear icon empties the field and then hides itself.
        picker.searchInput.clearIcon.performClick();
        assertEquals("", picker.searchInput.getText().toString());
        assertEquals(View.GONE, picker.searchInput.clearIcon.getVisibility());

        InputMethodManager imm = (InputMethodManager) conversation.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(picker.searchInput, 0);
        // Starting a drag on the search page's list should hide the soft keyboard.
        picker.scrollListener.onScrollStateChanged(picker.searchPage.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Three packs give three tabs, and clicking the third tab moves the pager to page 2. The
        // query "smil" leaves one sticker on the Faces page and "smiley cake" first on the Food
        // page.
        StickerPackStore.getInstance().addPack("Faces", "smile", "frown");
        StickerPackStore.getInstance().addPack("Animals", "cat", "dog");
        StickerPackStore.getInstance().addPack("Food", "pizza", "smiley cake");
        conversation.findViewById(R.id.sticker_button).performClick();
        ShadowLooper.idleMainLooper();
        StickerSearchDialogFragment stickers = (StickerSearchDialogFragment) conversation.getSupportFragmentManager().findFragmentByTag("sticker_search");
        assertEquals(3, stickers.tabs.size());
        stickers.tabs.get(2).view.performClick();
        assertEquals(2, stickers.viewPager.getCurrentItem());
        stickers.searchInput.setText("smil");
        ShadowLooper.idleMainLooper(GifSearchUpdater.UPDATE_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals(1, stickers.pages.get(0).getItemCount());
        assertEquals("smiley cake", stickers.pages.get(2).shown.get(0));
        stickers.searchInput.clearIcon.performClick();
        assertEquals(View.GONE, stickers.searchInput.clearIcon.getVisibility());
    }

    @Test
    public void linkPreviewDownloadsGifMediaAndIgnoresOtherTypes() throws Exception {
        File served = tmp.newFolder("served");
        // cat.gif holds six bytes and pic.png holds two.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a'};
        Files.write(new File(served, "cat.gif").toPath(), gif);
        Files.write(new File(served, "pic.png").toPath(), new byte[]{1, 2});
        LinkMediaServer media = new LinkMediaServer(served);
        try {
            // Downloads are expected to go through this link media server, whose folder holds the
            // files named at the end of the shared links.
            setting(MediaFetcher.LINK_MEDIA_SERVER_URL, media.url());
            SharedTextPreviewDialogFragment preview = showPreview("look https://example.com/media/cat.gif");
            View button = preview.getView().findViewById(R.id.preview_download);
            // The click hides the button and shows the progress view until downloadedFile is set.
            // The progress view is hidden again once the file holds the served bytes.
            button.performClick();
            assertEquals(View.GONE, button.getVisibility());
            assertEquals(View.VISIBLE, preview.getView().findViewById(R.id.preview_progress).getVisibility());
            await(() -> preview.downloadedFile != null);
            assertArrayEquals(gif, Files.readAllBytes(preview.downloadedFile.toPath()));
            assertEquals(View.GONE, preview.getView().findViewById(R.id.preview_progress).getVisibility());

            // With a .png link the click changes nothing: the button stays visible, no progress
            // view or file appears, and no pic.png is written next to the GIF.
            SharedTextPreviewDialogFragment png = showPreview("see https://example.com/media/pic.png");
            View pngButton = png.getView().findViewById(R.id.preview_download);
            pngButton.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, pngButton.getVisibility());
            assertEquals(View.GONE, png.getView().findViewById(R.id.preview_progress).getVisibility());
            assertNull(png.downloadedFile);
            assertFalse(new File(preview.downloadedFile.getParentFile(), "pic.png").exists());
            // A text share without text opens Home without the preview.
            assertNull(showPreview(null));
        } finally {
            // Stops the server even when an assertion fails.
            media.stop();
        }
    }

    /** The text shared into the app from another app: the intent goes to the home screen, which shows the preview. */
    static SharedTextPreviewDialogFragment showPreview(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Also checks that the manifest routes a plain-text ACTION_SEND to HomeActivity before
        // building it.
        assertEquals(HomeActivity.class.getName(), App.instance.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, send).setup().get();
        ShadowLooper.idleMainLooper();
        return (SharedTextPreviewDialogFragment) home.getSupportFragmentManager().findFragmentByTag("shared_text");
    }

    @Test
    public void eachPageTypeHasItsTitle() {
        // Each page is built from the conversation, a loader and, for provider-backed pages, a
        // client. CategoryGifsPage takes its title from the name it is given.
        EphemeralController strings = new EphemeralController(conversation);
        GifImageLoader loader = new GifImageLoader(new MediaFetcher(conversation.getCacheDir(), null));
        GifProviderClient client = new GifProviderClient();
        assertEquals("Recent", new RecentGifsPage(conversation, strings, conversation, loader).getTitle());
        assertEquals("Favourites", new FavoriteGifsPage(conversation, strings, conversation, loader).getTitle());
        assertEquals("Trending", new TrendingGifsPage(conversation, strings, conversation, loader, client).getTitle());
        assertEquals("Cats", new CategoryGifsPage(conversation, strings, conversation, loader, client, "Cats").getTitle());
        assertEquals("Search", new GifSearchPage(conversation, strings, conversation, loader, client).getTitle());
    }
}
