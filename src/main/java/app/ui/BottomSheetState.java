/*
 * Holds the views, behaviour and public fields of the filter sheet; of these fields, only
 * applySelection writes one here. The sheetState number is compared with BottomSheetBehavior's
 * expanded (3) and collapsed (4) constants. A selection both records the position and scrolls the
 * filter list to it.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The filter picker sheet's state: its list, preview, pending changes and the last settled state. */
public class BottomSheetState {
    public final BottomSheetBehavior behavior;
    public final View container;
    public final FilterSheetListener sheetListener;
    public final RecyclerView filterList;
    public final View previewView;
    public final KeyValueStore preferences;
    /**
     * Posts on this handler run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable showRunnable;
    public SheetAnimator sheetAnimator;
    public int sheetState;
    public int selectedPosition;
    public float previewScale;
    public boolean collapsedAtBottom;
    public boolean pendingShow;
    public boolean expandedBelowTop;
    public boolean hasPendingReset;
    public boolean hasPendingSelection;
    public int pendingSelection;

    public BottomSheetState(BottomSheetBehavior behavior, View container, FilterSheetListener sheetListener,
            RecyclerView filterList, View previewView, KeyValueStore preferences) {
        this.behavior = behavior;
        this.container = container;
        this.sheetListener = sheetListener;
        this.filterList = filterList;
        this.previewView = previewView;
        this.preferences = preferences;
    }

    public boolean isCollapsed() {
        return sheetState == 4;
    }

    public boolean isExpanded() {
        return sheetState == 3;
    }

    public void applySelection(int position) {
        selectedPosition = position;
        // scrollToPosition only brings the row into view; it does not mark the row as selected in
        // the list.
        filterList.scrollToPosition(position);
    }

    /** Back to the first filter. */
    public void applyReset() {
        // For example, after a reset selectedPosition is 0 and row 0 is scrolled into view.
        applySelection(0);
    }
}
