/*
 * Binds the gallery fragment's media cursor to a sectioned RecyclerView. Items get thumbnail views
 * whose bitmaps load asynchronously, and section headers carry a title and an optional select-all
 * checkbox. Sections follow fragment.sortMode: modes 0 and 1 use the fragment's MediaSection list,
 * each covering a run of consecutive positions, while other modes show one section spanning all
 * items. Each bind with a cursor cancels the view's previous thumbnail task and tags the view with
 * a new loader, so results for recycled views are dropped. Header selection maps a section to a
 * position range and selects or deselects the messages in it through the fragment.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.redex.SectionSelectAllClickListener;
import com.zalbelia.R;
import com.zalbelia.gallery.MediaGalleryFragmentBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaGalleryAdapter extends MediaLoaderHolder implements SectionedAdapter {
    public final MediaGalleryFragmentBase fragment;
    /**
     * Makes sure the pre-draw listener is attached only once, on the first thumbnail bound with a
     * cursor.
     */
    public boolean preDrawListenerAdded;
    /**
     * Grows to the largest child count seen, so the recycled pool for view type 1 can hold at
     * least a screenful of thumbnails.
     */
    public int maxRecycledViews = 10;
    public long lastUpdateTime = 0;
    public final Map boundThumbnails = new HashMap();

    public MediaGalleryAdapter(MediaGalleryFragmentBase fragment) {
        this.fragment = fragment;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MediaGalleryItemViewHolder(fragment, fragment.createThumbnailView());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MediaGalleryItemViewHolder itemState = (MediaGalleryItemViewHolder) viewHolder;

        // Example: with 18 visible children and a limit of 10, the limit and the pool size both
        // become 18. Later binds with 18 or fewer children leave the limit unchanged.
        if (maxRecycledViews < fragment.recyclerView.getChildCount()) {
            maxRecycledViews = fragment.recyclerView.getChildCount();
            fragment.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, maxRecycledViews);
        }

        MediaThumbView holder = itemState.thumbnail;
        // Clears the previous binding before the view is reused for this position.
        holder.attachedItem = null;
        holder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (fragment.mediaCursor != null) {
            final GalleryMediaItem item = fragment.mediaCursor.getMediaItem(position);
            holder.setMediaItem(item);
            if (holder instanceof ForwardScoreThumbnailView) {
                ((ForwardScoreThumbnailView) holder).showForwardingScore =  (fragment.sortMode == 3);
            }
            // Cancels the task stored in the tag by an earlier bind of this view before the tag is
            // replaced.
            fragment.thumbnailLoader.cancel((ThumbnailTask) holder.getTag());

            if (item != null) {
                // The loader is set as the tag before loading starts. The loader and the callback
                // both compare getTag() with it, so they skip work for a view that has been
                // rebound.
                MediaThumbnailLoader loader = new MediaThumbnailLoader(this, holder, itemState, item);
                holder.setTag(loader);
                MediaThumbnailCallback callback = new MediaThumbnailCallback(this, holder, loader, item);
                fragment.thumbnailLoader.load(loader, callback);
                holder.setChecked(fragment.isItemSelected(position));
            } else {
                holder.setScaleType(ImageView.ScaleType.CENTER);
                holder.setBackgroundColor(fragment.placeholderColor);
                holder.setImageDrawable(null);
                holder.setChecked(false);
            }

            if (!preDrawListenerAdded) {
                preDrawListenerAdded = true;
                holder.getViewTreeObserver().addOnPreDrawListener(new ThumbnailPreDrawListener(this, holder));
            }
        }
    }

    @Override
    public int getItemCount() {
        return fragment.mediaCount;
    }

    @Override
    public int getSectionCount() {
        // Modes 0 and 1 have one section per MediaSection entry; other modes have a single
        // section.
        return (fragment.sortMode == 0 || fragment.sortMode == 1) ? fragment.sections.size() : 1;
    }

    @Override
    public long getSectionId(int section) {
        // In modes 0 and 1 the id is the section's time negated, so a time of 1000 gives -1000.
        // Other modes use the fixed id 1.
        return (fragment.sortMode == 0 || fragment.sortMode == 1) ? (-((MediaSection) fragment.sections.get(section)).getTimeInMillis()) : 1;
    }

    @Override
    public int getSectionItemCount(int section) {
        // Outside modes 0 and 1, the single section holds every item.
        return (fragment.sortMode == 0 || fragment.sortMode == 1) ? ((MediaSection) fragment.sections.get(section)).count : fragment.mediaCount;
    }

    @Override
    public void onBindSectionHeader(RecyclerView.ViewHolder viewHolder, int section) {
        MediaSectionViewHolder holder = (MediaSectionViewHolder) viewHolder;
        // A sortMode outside 0 to 3 leaves the title text as it was from an earlier bind.
        switch (fragment.sortMode) {
            case 0:
            case 1:
                holder.sectionTitle.setText(((MediaSection) fragment.sections.get(section)).toString());
            break;
            case 2:
                holder.sectionTitle.setText(fragment.strings.getString(R.string.size));
            break;
            case 3:
                holder.sectionTitle.setText(fragment.strings.getString(R.string.sort_by_forwarding_score));
            break;
        }
        if (fragment.selectable) {
            holder.selectAllCheckbox.setVisibility(View.VISIBLE);
            // The checkbox is dimmed to 30% alpha while selection is disabled.
            holder.selectAllCheckbox.setAlpha(fragment.selectionEnabled ? 1.0f : 0.3f);
            boolean checked = true;
            if (fragment.mediaCursor != null) {
                // Without sections the range is the whole cursor, 0 to count-1. Example with
                // section counts 4, 3 and 5 and section 1: start = 4 and end = 4 + 3 - 1 = 6.
                int start = 0;
                int end = fragment.mediaCursor.getCount() - 1;
                if (fragment.sortMode == 0 || fragment.sortMode == 1) {
                    for (int i = 0; i <= section; i++) {
                        if (i == section) {
                            end = start + ((MediaSection) fragment.sections.get(i)).count - 1;
                        } else {
                            start += ((MediaSection) fragment.sections.get(i)).count;
                        }
                    }
                }
                // The box is checked only if every position in the range is selected. An empty
                // range skips the loop and leaves it checked.
                for (int i = start; i <= end; i++) {
                    if (!fragment.isItemSelected(i)) {
                        checked = false;
                        break;
                    }
                }
            } else {
                // Without a cursor the box is shown unchecked.
                checked = false;
            }
            holder.selectAllCheckbox.setChecked(checked);
            holder.selectAllCheckbox.setOnClickListener(new SectionSelectAllClickListener(this, holder, section));
        } else {
            holder.selectAllCheckbox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionHeader(ViewGroup viewGroup) {
        final MediaSectionViewHolder holder = new MediaSectionViewHolder(fragment.getActivity().getLayoutInflater().inflate(R.layout.media_gallery_section_row, viewGroup, false));
        // The header row itself is not clickable; touches are handled through onSectionTouch.
        holder.itemView.setClickable(false);
        return holder;
    }

    @Override
    public boolean onSectionTouch(RecyclerView.ViewHolder viewHolder, int section, MotionEvent motionEvent) {
        MediaSectionViewHolder holder = (MediaSectionViewHolder) viewHolder;
        // Touches to the left of the checkbox's x position, or any touch when selection is off,
        // return false so they are not consumed.
        if (!fragment.selectable || motionEvent.getX() < holder.selectAllCheckbox.getX()) {
            return false;
        }
        CompoundButton compoundButton = holder.selectAllCheckbox;
        // The checkbox is flipped first because toggleSectionSelection reads its new state to
        // decide between selecting and deselecting.
        compoundButton.setChecked(!compoundButton.isChecked());
        toggleSectionSelection((SectionSelectionListener) fragment, holder, section);
        return true;
    }

    public final void toggleSectionSelection(final SectionSelectionListener selectionListener, MediaSectionViewHolder holder, int section) {
        if (!fragment.selectionEnabled || fragment.mediaCursor == null) return;
        boolean checked = holder.selectAllCheckbox.isChecked();
        final ArrayList list = new ArrayList<>();
        int start = 0;
        // The same range calculation as in onBindSectionHeader, so the toggled items match the
        // ones the checkbox reflects.
        int end = fragment.mediaCursor.getCount() - 1;
        if (fragment.sortMode == 0 || fragment.sortMode == 1) {
            for (int i = 0; i <= section; i++) {
                if (i == section) {
                    end = start + ((MediaSection) fragment.sections.get(i)).count - 1;
                } else {
                    start += ((MediaSection) fragment.sections.get(i)).count;
                }
            }
        }
        for (int i = start; i <= end; i++) {
            final GalleryMediaItem item = fragment.mediaCursor.getMediaItem(i);
            // Only MessageMediaItem entries contribute their message; null items and other item
            // types are skipped.
            if (item != null && item instanceof MessageMediaItem) {
                list.add(((MessageMediaItem) item).message);
            }
        }

        if (checked) {
            selectionListener.selectItems(list);
        } else {
            selectionListener.deselectItems(list);
        }
    }
}
