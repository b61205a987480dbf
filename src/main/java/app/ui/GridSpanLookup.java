package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The app's span lookup: every item takes one span unless a subclass says otherwise.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
