/*
 * Checks the chat media gallery against six media messages stored for one user, dated so the grid
 * forms three month sections. Files are real PNGs in a temporary folder, except one that is never
 * written, which drives the missing-thumbnail path. Each test opens the gallery from the
 * conversation's media gallery menu item. It then reads the grid fragment's sections, view holders
 * and selection, the second pager page, or the dialogs shown for storage problems. Background
 * loads are awaited by polling, with the main looper idled between sleeps.
 */
package com.zalbelia.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.Conversation;
import com.zalbelia.R;
import com.zalbelia.SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment;
import com.zalbelia.SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.ui.JidStore;
import app.ui.MediaData;
import app.ui.MediaGalleryItemViewHolder;
import app.ui.MediaMessage;
import app.ui.MediaSection;
import app.ui.MediaSectionViewHolder;
import app.ui.MessageKey;
import app.ui.MessageStore;
import app.ui.ProductGalleryViewHolder;
import app.ui.SqliteHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaGalleryTest {
    static final UserJid ANN = new UserJid("111");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Both static instances are cleared before the messages below are inserted, so none kept
        // by an earlier test is reused.
        SqliteHelper.instance = null;
        JidStore.instance = null;
        // Storage is mounted and readable by default; the last test changes both to reach the
        // dialog paths.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Jan 2024 (2), Dec 2023 (3), Nov 2023 (1).
        put("cat1.png", true, 2024, 0, 20);
        put("cat2.png", true, 2024, 0, 3);
        // Calendar months count from 0, so 0 is January, 11 December and 10 November.
        put("dog.png", true, 2023, 11, 31);
        // This message is stored, but its file is never written.
        put("gone.png", false, 2023, 11, 15);
        put("bird.png", true, 2023, 11, 1);
        put("fish.png", true, 2023, 10, 5);
    }

    void put(String name, boolean exists, int year, int month, int day) throws Exception {
        File file = new File(folder.getRoot(), name);
        if (exists) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 40 by 30 PNG is written only for files marked as existing.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Calendar time = Calendar.getInstance();
        // Noon in the default time zone keeps each message well inside its day and month.
        time.set(year, month, day, 12, 0, 0);
        MessageStore.getInstance().insertMessage(new MediaMessage(new MessageKey(ANN, false), null, null,
                time.getTimeInMillis(), (byte) 1, new MediaData(file)));
    }

    /** The gallery opened from the conversation's menu item. */
    static MediaGalleryActivity open() {
        // The menu item's action view is clicked, and the intent it starts must target
        // MediaGalleryActivity before that activity is built from it.
        Conversation conversation = Robolectric.buildActivity(Conversation.class,
                Conversation.createIntent(RuntimeEnvironment.getApplication(), ANN)).setup().get();
        ((ActionMenuView) conversation.findViewById(R.id.conversation_menu)).getMenu()
                .findItem(R.id.menuitem_media_gallery).getActionView().performClick();
        Intent intent = shadowOf(conversation).getNextStartedActivity();
        assertEquals(MediaGalleryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MediaGalleryActivity.class, intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Unlike ContactPickerTest.waitFor, this sleeps before idling; after 500 rounds of 10 ms
        // it fails if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheChatsMediaInMonthSectionsNewestFirst() {
        MediaGalleryFragmentBase grid = open().mediaLoader;
        // All six messages count, including the one whose file is missing.
        assertEquals(6, grid.mediaCount);
        assertEquals(3, grid.sections.size());
        // Newest month first: two January items, three December, one November.
        String[] labels = {"January 2024", "December 2023", "November 2023"};
        int[] counts = {2, 3, 1};
        for (int i = 0; i < 3; i++) {
            MediaSection section = (MediaSection) grid.sections.get(i);
            assertEquals(labels[i], section.toString());
            assertEquals(counts[i], section.count);
        }
        // Position 3 is December's header, after January's header at 0 and its two items at 1 and
        // 2.
        MediaSectionViewHolder header = (MediaSectionViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(3);
        assertEquals("December 2023", header.sectionTitle.getText().toString());
    }

    @Test
    public void thumbnailsLoadFromTheFilesWithTheMissingImageOnFailure() throws Exception {
        MediaGalleryActivity gallery = open();
        MediaGalleryFragmentBase grid = gallery.mediaLoader;
        // Thumbnails are checked only once the loader's running set is empty.
        await(() -> grid.thumbnailLoader.running.isEmpty());
        // Positions: header 0, Jan 1-2, header 3, Dec 4-6 (dog, gone, bird), header 7, Nov 8.
        ImageView loaded = (ImageView) grid.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // A loaded file is center-cropped and fades in through a TransitionDrawable.
        assertEquals(ImageView.ScaleType.CENTER_CROP, loaded.getScaleType());
        assertTrue(loaded.getDrawable() instanceof TransitionDrawable);
        // With no file, gone.png shows the shared missing image, centered, over the placeholder
        // colour.
        ImageView missing = (ImageView) grid.recyclerView.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(ImageView.ScaleType.CENTER, missing.getScaleType());
        assertSame(grid.missingThumbnail, missing.getDrawable());
        assertEquals(grid.placeholderColor, ((ColorDrawable) missing.getBackground()).getColor());

        // The second page lists the same media as rows without headers, so position 0 is cat1 and
        // 3 is gone.png.
        gallery.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ProductGalleryFragment rows = (ProductGalleryFragment) gallery.pages[1];
        ProductGalleryViewHolder first = (ProductGalleryViewHolder) rows.recyclerView.findViewHolderForAdapterPosition(0);
        ProductGalleryViewHolder gone = (ProductGalleryViewHolder) rows.recyclerView.findViewHolderForAdapterPosition(3);
        // The row thumbnails fill in later, so both are awaited before checking.
        await(() -> first.thumb.getDrawable() != null && gone.thumb.getDrawable() != null);
        assertEquals("cat1.png", first.titleView.getText().toString());
        assertTrue(first.thumb.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.CENTER_CROP, first.thumb.getScaleType());
        // The missing file's row gets a plain colour drawable rather than a bitmap.
        assertEquals(0xFF888888, ((ColorDrawable) gone.thumb.getDrawable()).getColor());
    }

    @Test
    public void longPressStartsSelectionAndASectionBoxSelectsItsMonth() {
        MediaGalleryActivity gallery = open();
        MediaGalleryFragmentBase grid = gallery.mediaLoader;
        // A long press on cat1 both starts selection mode and selects that item.
        grid.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertTrue(grid.selectionEnabled);
        assertEquals("1 selected", gallery.toolbar.getTitle().toString());

        // Pending main-thread work runs before the header holder is read, so it reflects the
        // current binding.
        shadowOf(Looper.getMainLooper()).idle();
        MediaSectionViewHolder december = (MediaSectionViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(3);
        // December's box adds its three items to the one already chosen, giving 4.
        december.selectAllCheckbox.performClick();
        assertEquals("4 selected", gallery.toolbar.getTitle().toString());
        shadowOf(Looper.getMainLooper()).idle();
        december = (MediaSectionViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(3);
        assertTrue(december.selectAllCheckbox.isChecked() && grid.isItemSelected(4) && !grid.isItemSelected(5));

        // Clearing the box removes only December's items; the long-pressed January item stays
        // selected and checked.
        december.selectAllCheckbox.performClick();
        assertEquals("1 selected", gallery.toolbar.getTitle().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((MediaGalleryItemViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(1)).thumbnail.isChecked());
    }

    @Test
    public void searchFiltersThePageOnceAndMovesWithTheTabs() {
        MediaGalleryActivity gallery = open();
        MediaGalleryFragmentBase grid = gallery.mediaLoader;
        gallery.searchMenuItem.expandActionView();
        SearchView search = (SearchView) gallery.searchMenuItem.getActionView();
        // Typing without submitting filters at once: only the two cat files match, both in
        // January, so one section remains.
        search.setQuery("cat", false);
        assertEquals(2, grid.mediaCount);
        assertEquals(1, grid.sections.size());
        Object cursor = grid.mediaCursor;
        // Submitting the same text does not query again, so the cursor object is unchanged.
        search.setQuery("cat", true);
        assertSame(cursor, grid.mediaCursor);

        // Moving to page 1 hides and collapses the search item.
        gallery.pager.setCurrentItem(1);
        assertFalse(gallery.searchMenuItem.isVisible());
        assertFalse(gallery.searchMenuItem.isActionViewExpanded());

        // Coming back restores the item, its expanded state and the query. It also runs a fresh
        // query, giving a new cursor with the same two results.
        gallery.pager.setCurrentItem(0);
        assertTrue(gallery.searchMenuItem.isVisible());
        assertTrue(gallery.searchMenuItem.isActionViewExpanded());
        assertEquals("cat", search.getQuery().toString());
        assertEquals("cat", gallery.searchQuery);
        assertNotSame(cursor, grid.mediaCursor);
        assertEquals(2, grid.mediaCount);
        // The files' folder is no part of their names.
        search.setQuery(folder.getRoot().getName(), false);
        assertEquals(0, grid.mediaCount);
    }

    @Test
    public void deniedPermissionOrMissingStorageShowsItsDialog() {
        // With the permission denied, opening the gallery requests it. Feeding back a denial must
        // show exactly one permission-denied dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaGalleryActivity gallery = open();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        gallery.onRequestPermissionsResult(shadowOf(gallery).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Pending fragment transactions are executed so the dialog appears in the fragment list.
        gallery.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, gallery.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment).count());

        // The permission is still denied here, yet the new gallery makes no request and shows the
        // storage dialog, so the storage check comes first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        gallery = open();
        gallery.getSupportFragmentManager().executePendingTransactions();
        assertTrue(gallery.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment));
        assertNull(shadowOf(gallery).getLastRequestedPermission());
    }
}
