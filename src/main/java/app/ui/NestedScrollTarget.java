package app.ui;

import androidx.core.view.NestedScrollingChild2;

/** A scrolling view whose non-touch nested scroll can be stopped. */
public interface NestedScrollTarget extends NestedScrollingChild2 {
}
