package app.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * A list adapter whose items fall into sections, each shown under a header row.
 */
public interface SectionedAdapter {
    int getSectionCount();

    long getSectionId(int section);

    int getSectionItemCount(int section);

    void onBindSectionHeader(ViewHolder2 holder, int section);

    ViewHolder2 onCreateSectionHeader(ViewGroup parent);

    /** A touch on a header; true when it is used. */
    boolean onSectionTouch(ViewHolder2 holder, int section, MotionEvent event);
}
