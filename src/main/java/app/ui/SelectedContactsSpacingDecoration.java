/*
 * Adds the same spacing above and below each item and none at the sides; with spacing 6, two
 * neighbouring items sit 12 apart.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SelectedContactsSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SelectedContactsSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        int i = this.spacing;
        rect.set(0, i, 0, i);
    }
}
