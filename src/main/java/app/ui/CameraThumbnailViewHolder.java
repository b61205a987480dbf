/*
 * Wraps one thumb view and acts as its own click and long-click listener.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a thumbnail in the preview strip.
 * Delegates click and long-tap events to HomeBase.
 */

public class CameraThumbnailViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    public final CameraMediaAdapter adapter;
    public final MediaThumbView thumbView;

    public CameraThumbnailViewHolder(CameraMediaAdapter adapter, MediaThumbView thumbnailView) {
        super(thumbnailView);
        this.adapter = adapter;
        this.thumbView = thumbnailView;
        thumbnailView.setOnClickListener(this);
        this.thumbView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until the adapter has a cursor, and while the camera surface is busy
        // or message 0 is queued on the fragment's handler.
        if (this.adapter.cursor != null && !this.adapter.fragment.cameraSurface.isBusy()
                && !this.adapter.fragment.handler.hasMessages(0)) {
            // Once anything is selected, a tap toggles this item's selection instead of opening
            // the preview.
            if (!this.adapter.fragment.selectedUris.isEmpty()) {
                HomeBase.toggleSelection(this.adapter.fragment, ((ThumbnailImageView) thumbView).uri);
                return;
            }
            HomeBase fragment = this.adapter.fragment;
            ThumbnailImageView imageView = thumbView;
            fragment.openPreview(imageView.uri, imageView, false);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.adapter.cursor != null && !this.adapter.fragment.cameraSurface.isBusy()
                && !this.adapter.fragment.handler.hasMessages(0)) {
            HomeBase.toggleSelection(this.adapter.fragment, ((ThumbnailImageView) thumbView).uri);
        }
        // The long click is reported as consumed even when ignored, so no regular click follows
        // it.
        return true;
    }
}
