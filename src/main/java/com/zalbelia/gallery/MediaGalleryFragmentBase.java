/*
 * Grid page base: it lays the page's media out in four columns under month headers and keeps a
 * selection of messages. onCreateView loads the colours, sizes and grid, then shows the unfiltered
 * cursor. setMediaCursor swaps cursors and rebuilds the sections. Toggles, section selects and
 * section deselects all edit `selected`, keyed by message row id, and each ends in
 * onSelectionChanged, which sets selectionEnabled, the activity title and redraws. applySearch
 * only swaps in a cursor for the request's terms.
 */
package com.zalbelia.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;
import com.zalbelia.gallerypicker.MediaPreviewActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.EphemeralController;
import app.ui.GalleryMediaItem;
import app.ui.MediaCursor;
import app.ui.MediaGalleryAdapter;
import app.ui.MediaGalleryItemViewHolder;
import app.ui.MediaLoader;
import app.ui.MediaSection;
import app.ui.MediaThumbView;
import app.ui.MessageMediaItem;
import app.ui.ResourceColors;
import app.ui.SearchController;
import app.ui.SearchRequest;
import app.ui.SectionSelectionListener;
import app.ui.SectionedRecyclerAdapter;
import app.ui.StoredMessage;
import app.ui.ThumbnailLoader;

/**
 * Base of the media gallery's pages: a grid of the page's media in month sections, newest first,
 * with a selection that a long press starts. MISSING_THUMBNAIL marks, by identity, a thumbnail that
 * could not be loaded.
 */
public abstract class MediaGalleryFragmentBase extends Fragment implements SectionSelectionListener, SearchController {
    /**
     * One static bitmap shared by every instance of the page.
     */
    public static final Bitmap MISSING_THUMBNAIL = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    public final MediaLoader mediaLoader = new MediaLoader();
    /**
     * Both the grid's column count and the span a header row takes.
     */
    public static final int COLUMNS = 4;

    /**
     * Owned by this page, and closed when setMediaCursor replaces it.
     */
    public MediaCursor mediaCursor;
    /**
     * MediaSection objects in cursor order; their counts add up to mediaCount.
     */
    public final ArrayList sections = new ArrayList();
    /** 0 and 1: by date in month sections; 2: by size; 3: by forwarding score. */
    public int sortMode;
    public int mediaCount;
    public boolean selectable = true;
    /** On while something is selected: taps then select, and section boxes apply. */
    public boolean selectionEnabled;
    public int placeholderColor;
    public Drawable missingThumbnail;
    public int thumbnailSize;
    public final ThumbnailLoader thumbnailLoader = new ThumbnailLoader();
    public RecyclerView recyclerView;
    public EphemeralController strings;
    public SectionedRecyclerAdapter sectionedAdapter;
    /**
     * Keyed by row id, so the same message selected twice is one entry; insertion order is kept.
     */
    public final LinkedHashMap<Long, StoredMessage> selected = new LinkedHashMap<>();

    /** The page's media matching the search terms (all for none), newest first. */
    public abstract MediaCursor createMediaCursor(ArrayList terms);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        strings = new EphemeralController(getActivity());
        placeholderColor = ResourceColors.getColor(getActivity(), R.color.media_placeholder);
        missingThumbnail = getResources().getDrawable(R.drawable.ic_missing_thumbnail_picture, null);
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.gallery_thumb_size);
        recyclerView = new RecyclerView(getActivity());
        sectionedAdapter = new SectionedRecyclerAdapter(new MediaGalleryAdapter(this));
        GridLayoutManager layout = new GridLayoutManager(getActivity(), COLUMNS);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header, view type 0, spans all 4 columns and each media cell spans 1. For
                // example, a section of 6 items takes a header row, a full row of 4 and a row of
                // 2.
                return sectionedAdapter.getItemViewType(position) == 0 ? COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(sectionedAdapter);
        // An empty term list asks for all media; this runs last because setMediaCursor needs
        // strings for section titles and the adapter to notify.
        setMediaCursor(createMediaCursor(new ArrayList()));
        return recyclerView;
    }

    /** Shows the cursor's items, one section per month of their time (all times of zero or less in one). */
    public void setMediaCursor(MediaCursor cursor) {
        // On the first call there is no earlier cursor to close.
        if (mediaCursor != null) {
            mediaCursor.close();
        }
        mediaCursor = cursor;
        sections.clear();
        MediaSection section = null;
        // Items of one month must be adjacent; if a month comes back after a different one, it
        // gets a second section.
        for (int i = 0; i < cursor.getCount(); i++) {
            Calendar month = Calendar.getInstance();
            // Negative timestamps are clamped to 0.
            month.setTimeInMillis(Math.max(0, ((MessageMediaItem) cursor.getMediaItem(i)).message.timestamp));
            if (month.getTimeInMillis() > 0) {
                // Truncates to midnight at the start of the first day of the item's month in local
                // time, so every item of that month yields the same millis.
                month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
                month.set(Calendar.MILLISECOND, 0);
            }
            // A new section starts whenever the month's millis differ from the current section's.
            if (section == null || section.getTimeInMillis() != month.getTimeInMillis()) {
                section = new MediaSection(strings, month);
                sections.add(section);
            }
            section.count++;
        }
        mediaCount = cursor.getCount();
        // Notified only after sections and mediaCount are both rebuilt, so the adapter never sees
        // them out of step.
        sectionedAdapter.notifyDataSetChanged();
    }

    @Override
    public void applySearch(SearchRequest request) {
        setMediaCursor(createMediaCursor(request.terms));
    }

    public MediaThumbView createThumbnailView() {
        MediaThumbView view = new MediaThumbView(getActivity());
        // Full column width, with a fixed height of thumbnailSize pixels.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbnailSize));
        return view;
    }

    public boolean isItemSelected(int position) {
        GalleryMediaItem item = mediaCursor.getMediaItem(position);
        // Only message items can be selected; any other kind of item reports false.
        return item instanceof MessageMediaItem && selected.containsKey(((MessageMediaItem) item).message.rowId);
    }

    public GalleryMediaItem getItem(MediaGalleryItemViewHolder holder) {
        // Element 1 of locate's result is used as the cursor position for the holder's adapter
        // position.
        return mediaCursor.getMediaItem(sectionedAdapter.locate(holder.getAdapterPosition())[1]);
    }

    /** Adds the cell's message to the selection, or takes it out. */
    public void toggleItem(MediaGalleryItemViewHolder holder) {
        MessageMediaItem item = (MessageMediaItem) getItem(holder);
        // One map call decides the toggle: a non-null remove means the message was selected and is
        // now out, and null means it is added.
        if (selected.remove(item.message.rowId) == null) {
            selected.put(item.message.rowId, item.message);
        }
        onSelectionChanged();
    }

    public void openItem(MediaGalleryItemViewHolder holder) {
        startActivity(new Intent(getActivity(), MediaPreviewActivity.class).setData(getItem(holder).getUri()));
    }

    @Override
    public void selectItems(List messages) {
        for (Object message : messages) {
            // put replaces by row id, so selecting the same messages again leaves the size
            // unchanged.
            selected.put(((StoredMessage) message).rowId, (StoredMessage) message);
        }
        onSelectionChanged();
    }

    @Override
    public void deselectItems(List messages) {
        for (Object message : messages) {
            // Row ids that are not selected are ignored.
            selected.remove(((StoredMessage) message).rowId);
        }
        onSelectionChanged();
    }

    /** The title counts the selection; with none selected, selecting ends. */
    public void onSelectionChanged() {
        selectionEnabled = !selected.isEmpty();
        // The title goes through the activity's setTitle, which its onTitleChanged copies to the
        // toolbar.
        getActivity().setTitle(selected.isEmpty() ? strings.getString(R.string.media_gallery)
                : strings.formatString(R.string.gallery_selected, selected.size()));
        // A full redraw, so every cell's check state and section box follow the new selection.
        sectionedAdapter.notifyDataSetChanged();
    }

    /** Whether the page is added to its activity. */
    public boolean hasLoaded() {
        return isAdded();
    }

    /** The page's lifecycle state, counted from 1 (destroyed) to 5 (resumed). */
    public int elapsed() {
        // Lifecycle.State ordinals run from DESTROYED = 0 to RESUMED = 4, hence the + 1.
        return getLifecycle().getCurrentState().ordinal() + 1;
    }
}
