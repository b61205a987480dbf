/*
 * Flattens a sectioned adapter into one list in which each section is one header position followed
 * by its items. locate turns a list position into the section and an item index counted across all
 * sections. The wrapped adapter creates and binds the item rows, and the SectionedAdapter side
 * creates, binds and handles touches on the headers.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a sectioned adapter in a RecyclerView: each section's header row (view type 0) followed by
 * its items (view type 1).
 */
public class SectionedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> items;
    public final SectionedAdapter sections;

    /**
     * The generic bound makes the same object both the plain adapter and the section source, so
     * both fields always refer to it.
     */
    public <T extends RecyclerView.Adapter<RecyclerView.ViewHolder> & SectionedAdapter> SectionedRecyclerAdapter(T adapter) {
        this.items = adapter;
        this.sections = adapter;
    }

    /** The section of a list position, or -1 - section when the position is that section's header. */
    public int[] locate(int position) {
        // item totals the items of earlier sections, so the second value indexes the wrapped
        // adapter's whole list. With sections of 2 and 3 items: position 0 gives {0,-1}, 2 gives
        // {0,1}, 3 gives {1,-1}, and 4 gives {1,2}.
        int item = 0;
        for (int section = 0; section < sections.getSectionCount(); section++) {
            if (position == 0) {
                return new int[]{section, -1};
            }
            int count = sections.getSectionItemCount(section);
            if (position <= count) {
                return new int[]{section, item + position - 1};
            }
            position -= count + 1;
            item += count;
        }
        // A position past the end gives {-1,-1}, which getItemViewType treats as a header.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        // Each section adds one header row, including a section with no items.
        int count = sections.getSectionCount();
        for (int section = 0; section < sections.getSectionCount(); section++) {
            count += sections.getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? 0 : 1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return items.onCreateViewHolder(parent, viewType);
        }
        RecyclerView.ViewHolder header = sections.onCreateSectionHeader(parent);
        // Only ACTION_UP is passed on, and only while the holder is bound. The section is looked
        // up at touch time because a recycled header can show a different section. If the listener
        // returns false, the touch is not consumed.
        header.itemView.setOnTouchListener((view, event) -> event.getAction() == MotionEvent.ACTION_UP
                && header.getAdapterPosition() != RecyclerView.NO_POSITION
                && sections.onSectionTouch(header, locate(header.getAdapterPosition())[0], event));
        return header;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            sections.onBindSectionHeader(holder, at[0]);
        } else {
            // at[1] is the item index counted across all sections, not the index within the
            // section.
            items.onBindViewHolder(holder, at[1]);
        }
    }
}
