package app.ui;

import android.view.View;

/**
 * A long press on a gallery cell starts or changes the selection.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaGalleryItemViewHolder holder;
    public final View view;

    public ItemLongClickListener(MediaGalleryItemViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.fragment.toggleItem(holder);
        return true;
    }
}
