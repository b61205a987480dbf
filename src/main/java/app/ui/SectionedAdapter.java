package app.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose items fall into sections, each shown under a header row.
 */
public interface SectionedAdapter {
    int getSectionCount();

    long getSectionId(int section);

    int getSectionItemCount(int section);

    void onBindSectionHeader(RecyclerView.ViewHolder holder, int section);

    RecyclerView.ViewHolder onCreateSectionHeader(ViewGroup parent);

    /** A touch on a header; true when it is used. */
    boolean onSectionTouch(RecyclerView.ViewHolder holder, int section, MotionEvent event);
}
