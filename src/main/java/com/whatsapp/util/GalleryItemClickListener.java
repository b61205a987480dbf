package com.whatsapp.util;

import android.view.View;

import app.ui.MediaGalleryItemViewHolder;

/**
 * A tap on a gallery cell: changes the selection while selecting, else opens the item.
 */
public class GalleryItemClickListener implements View.OnClickListener {
    public final MediaGalleryItemViewHolder holder;
    public final View view;

    public GalleryItemClickListener(MediaGalleryItemViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (holder.fragment.selectionEnabled) {
            holder.fragment.toggleItem(holder);
        } else {
            holder.fragment.openItem(holder);
        }
    }
}
