/*
 * Holds the adapter, section holder and section index fixed when the listener is built. On a click
 * it hands them to the adapter's section toggle, together with the adapter's fragment cast to
 * SectionSelectionListener, so that fragment must implement it.
 */
package com.facebook.redex;

import android.view.View;

import app.ui.MediaGalleryAdapter;
import app.ui.MediaSectionViewHolder;
import app.ui.SectionSelectionListener;

/** A section's select-all check box: selects or deselects the section as the box now shows. */
public class SectionSelectAllClickListener implements View.OnClickListener {
    public final MediaGalleryAdapter adapter;
    public final MediaSectionViewHolder holder;
    public final int section;

    public SectionSelectAllClickListener(MediaGalleryAdapter adapter, MediaSectionViewHolder holder, int section) {
        this.adapter = adapter;
        this.holder = holder;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleSectionSelection((SectionSelectionListener) adapter.fragment, holder, section);
    }
}
