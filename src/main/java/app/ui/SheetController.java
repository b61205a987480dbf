/*
 * Holds the two sheet behaviours, the drag indicator, the list, the spacer and the item collection
 * that a location screen's subclass works with. It also keeps two offset fields for that subclass
 * to use. The four abstract methods are the operations that subclass must provide: moving each
 * sheet to an offset, resetting the slide sheet and reacting when it expands.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalbelia.location.DragBottomSheetIndicator;

import java.util.Collection;

/**
 * The location screen's two stacked sheets: the drag sheet and, above it, the slide sheet of items.
 * Where the offsets go is the screen's part.
 */
public abstract class SheetController {
    public final BottomSheetBehavior dragSheetBehavior;
    public final BottomSheetBehavior slideSheetBehavior;
    public final DragBottomSheetIndicator dragIndicator;
    public final RecyclerView listView;
    public final View slideSheetSpacer;
    public final Collection slideSheetItems;
    /**
     * Both offsets are only declared here; the subclass's implementations are the code that sets
     * and reads them.
     */
    public float slideSheetOffset;
    public float minSlideSheetOffset;

    public SheetController(BottomSheetBehavior dragSheetBehavior, BottomSheetBehavior slideSheetBehavior,
            DragBottomSheetIndicator dragIndicator, RecyclerView listView, View slideSheetSpacer, Collection slideSheetItems) {
        this.dragSheetBehavior = dragSheetBehavior;
        this.slideSheetBehavior = slideSheetBehavior;
        this.dragIndicator = dragIndicator;
        this.listView = listView;
        this.slideSheetSpacer = slideSheetSpacer;
        this.slideSheetItems = slideSheetItems;
    }

    /**
     * Each offset setter takes an immediate flag, and what the flag does is decided by the
     * implementing subclass.
     */
    public abstract void setDragSheetOffset(float offset, boolean immediate);

    public abstract void setSlideSheetOffset(float offset, boolean immediate);

    public abstract void resetSlideSheet();

    public abstract void onSlideSheetExpanded();
}
