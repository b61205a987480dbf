/*
 * Feeds the camera thumbnail strip. When showPending is set, the fragment's pending items come
 * first, followed by the media cursor's items. Binding a view cancels its previous thumbnail task
 * and starts a CameraThumbnailSource load, whose result CameraThumbnailBinder applies. The source
 * is stored as the view's tag so late results for a rebound view can be recognised. The
 * placeholder color and drawable are resolved once and shared with every binder.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

/**
 * Adapter for providing items in the preview thumbnail strips.
 */

public class CameraMediaAdapter extends MediaLoaderHolder {
    public MediaCursor cursor;
    public final HomeBase fragment;
    public final int placeholderColor;
    public final Drawable placeholderDrawable;

    public CameraMediaAdapter(HomeBase fragment) {
        super();
        this.fragment = fragment;
        placeholderColor = ResourceColors.getColor(fragment.activity, R.color.camera_thumb);
        placeholderDrawable = new ColorDrawable(placeholderColor);
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero items: for example, 3 pending items and no cursor give a
        // count of 3 while showPending is set.
        int mediaCount = (null == this.cursor) ? 0 : this.cursor.getCount();
        return mediaCount + ((this.fragment.showPending) ? this.fragment.pendingItems.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CameraThumbView thumbView = new CameraThumbView(this.fragment.activity);
        if (Build.VERSION.SDK_INT >= 21) {
            thumbView.setSelector(null);
        }
        return new CameraThumbnailViewHolder(this, thumbView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailCallback binder;
        CameraThumbnailSource loader;
        CameraThumbnailViewHolder holder = (CameraThumbnailViewHolder) viewHolder;

        GalleryMediaItem item = this.getItem(i);
        MediaThumbView view = holder.thumbView;
        view.setMediaItem(item);
        ((ThumbnailImageView) view).bitmap = null;
        view.setId(R.id.thumb);

        ThumbnailTask previousLoader = (ThumbnailTask) view.getTag();
        // Any load still running for the view's previous item is cancelled before the view is
        // reused.
        this.fragment.thumbnailLoader.cancel(previousLoader);
        // A null item gets a bare placeholder: centred, no transition name, no image and
        // unchecked. No load is started for it.
        if (item == null) {
            view.setScaleType(ImageView.ScaleType.CENTER);
            ViewCompat.setTransitionName(view, null);
            view.setBackgroundColor(this.placeholderColor);
            view.setImageDrawable(null);
            view.setChecked(false);
            return;
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The item's URI doubles as the shared-element transition name.
        ViewCompat.setTransitionName(view, item.getUri().toString());
        loader = new CameraThumbnailSource(this, view, item);
        // The tag marks the current load. The source and binder both compare against it, so
        // results meant for an earlier binding are dropped.
        view.setTag(loader);
        binder = new CameraThumbnailBinder(this, view, loader, item);
        this.fragment.thumbnailLoader.load(loader, binder);
        // The checked state follows whether the fragment's selected URIs contain this view's URI.
        view.setChecked(this.fragment.selectedUris.contains(holder.thumbView.getUri()));
    }

    /**
     * Pending items come first when shown, followed by the cursor's items.
     */
    public final GalleryMediaItem getItem(int index) {
        if (fragment.showPending) {
            // Example: with 2 pending items, index 1 is pending item 1, and index 5 is cursor item
            // 5 - 2 = 3.
            return index < fragment.pendingItems.size() ?
                    (GalleryMediaItem) fragment.pendingItems.get(index) :
                    cursor.getItem(index - fragment.pendingItems.size());
        }
        return cursor.getItem(index);
    }
}
