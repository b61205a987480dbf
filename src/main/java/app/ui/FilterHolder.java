package app.ui;

import androidx.fragment.app.Fragment;

/** The filter picker's fragment as its sheet's listener; its activity is the FilterListener. */
public abstract class FilterHolder implements FilterSheetListener {
    public final Fragment fragment;

    public FilterHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
