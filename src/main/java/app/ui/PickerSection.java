package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid section of the shape picker: more columns in landscape.
 */
public class PickerSection {
    public final GridLayoutManager layoutManager;

    public PickerSection(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLandscape(boolean landscape) {
        layoutManager.setSpanCount(landscape ? 8 : 4);
    }
}
