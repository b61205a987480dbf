/*
 * Holds one gallery thumbnail view and, at construction, attaches click and long-click listeners
 * that each receive this holder and the view.
 */
package app.ui;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.util.GalleryItemClickListener;
import com.zalbelia.gallery.MediaGalleryFragmentBase;

public class MediaGalleryItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaThumbView thumbnail;
    public final MediaGalleryFragmentBase fragment;

    public MediaGalleryItemViewHolder(final MediaGalleryFragmentBase fragment, final MediaThumbView thumbnailView) {
        super(thumbnailView);
        this.fragment = fragment;
        this.thumbnail = thumbnailView;
        // The selector is cleared only on API 21 and above; older versions keep the view's default
        // selector.
        if (Build.VERSION.SDK_INT >= 21) {
            thumbnailView.setSelector(null);
        }
        thumbnailView.setOnClickListener(new GalleryItemClickListener(this, thumbnailView));
        thumbnailView.setOnLongClickListener(new ItemLongClickListener(this, thumbnailView));
    }
}
