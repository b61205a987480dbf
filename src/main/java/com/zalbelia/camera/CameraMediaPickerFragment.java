/*
 * Shows the host's pending captures and the device's media in a four-column grid. selectedUris
 * holds the picks in tap order and is saved with the instance state; selectionState.mode decides
 * whether a tap opens the host's preview (0) or toggles the item's pick (1). Every change goes
 * through mediaLoader.observers.notifyChanged, whose observer from onCreateView redraws the whole
 * grid, and binding marks each thumbnail checked when its URI is picked. host must be set before
 * onCreateView, as the adapter and cursor are built from it.
 */
package com.zalbelia.camera;

import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.gallery.MediaGalleryFragmentBase;

import app.ui.CameraMediaAdapter;
import app.ui.CameraMediaCursorFactory;
import app.ui.CameraThumbnailViewHolder;
import app.ui.HomeBase;
import app.ui.MediaCursor;
import app.ui.MediaSelectionStore;
import app.ui.SelectionState;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The camera's gallery in its sheet: a grid of the device's media. In selection mode (mode 1) a tap
 * picks or drops an item; otherwise it opens the preview.
 */
public class CameraMediaPickerFragment extends MediaGalleryFragmentBase {
    public HomeBase host;
    /**
     * A LinkedHashSet keeps the pick order and drops duplicates, so a URI is picked at most once.
     */
    public final Set<Uri> selectedUris = new LinkedHashSet<>();
    public final List selectedMedia = new ArrayList();
    public final MediaSelectionStore selectionStore = new MediaSelectionStore();
    public final SelectionState selectionState = new SelectionState();
    public CameraMediaAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated picker comes back with its picks.
        if (savedInstanceState != null) {
            // Picks saved by onSaveInstanceState under the same key are added back before any view
            // exists.
            selectedUris.addAll(savedInstanceState.<Uri>getParcelableArrayList("selected_uris"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied to an ArrayList, since the Bundle stores a list of Parcelables, not a set; the
        // pick order is kept.
        outState.putParcelableArrayList("selected_uris", new ArrayList<>(selectedUris));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        // Four thumbnails per row.
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        adapter = new CameraMediaAdapter(host) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                CameraThumbnailViewHolder holder = (CameraThumbnailViewHolder) super.onCreateViewHolder(parent, type);
                // Each tap reads the URI currently bound to the thumbnail, so a reused holder acts
                // on its new item.
                holder.thumbView.setOnClickListener(v -> onItemClick(holder.thumbView.getUri(), v));
                // Long presses are cleared, so they do nothing on these thumbnails.
                holder.thumbView.setOnLongClickListener(null);
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CameraThumbnailViewHolder thumb = (CameraThumbnailViewHolder) holder;
                // The checked state is set on every bind, so a recycled view never keeps a
                // previous item's mark.
                thumb.thumbView.setChecked(selectedUris.contains(thumb.thumbView.getUri()));
            }
        };
        // createMediaCursor ignores its terms, so null is passed.
        adapter.cursor = createMediaCursor(null);
        grid.setAdapter(adapter);
        // This observer redraws the whole grid on any change; the picker notifies it after every
        // tap and mode change.
        mediaLoader.observers.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }
        });
        return grid;
    }

    /** The device's media, with the camera's pending captures first. */
    @Override
    public MediaCursor createMediaCursor(ArrayList terms) {
        // The terms are not used; a new cursor is made from the host's pending items each time.
        return new CameraMediaCursorFactory(host.pendingItems).createCursor(false);
    }

    void onItemClick(Uri uri, View view) {
        // Mode 0 opens the preview and leaves the picks as they are; any other mode toggles the
        // tapped item.
        if (selectionState.mode == 0) {
            host.openPreview(uri, view, false);
        } else if (!selectedUris.remove(uri)) {
            selectedUris.add(uri);
        }
        // Notified even in mode 0, so the grid redraws after every tap.
        mediaLoader.observers.notifyChanged();
    }

    /**
     * Same as enterSelectionMode on this picker's own state.
     */
    public void startMultiSelect() {
        enterSelectionMode();
    }

    public void enterSelectionMode() {
        enterSelectionMode(selectionState);
    }

    /**
     * Sets mode 1 on the given state and redraws; taps read selectionState only, so passing any
     * other state does not change how they act here.
     */
    public void enterSelectionMode(SelectionState state) {
        state.mode = 1;
        mediaLoader.observers.notifyChanged();
    }

    public void exitSelectionMode() {
        // Only the mode goes back to 0; the picks stay in selectedUris, so their checks still show
        // after the redraw.
        selectionState.mode = 0;
        mediaLoader.observers.notifyChanged();
    }
}
