package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span lookup of a GIF page's grid: one GIF per span.
 */
public class GifGridSpanSizeLookup extends GridSpanLookup {
    public final GifPickerPage page;
    public final GridLayoutManager layoutManager;

    public GifGridSpanSizeLookup(GifPickerPage page, GridLayoutManager layoutManager) {
        this.page = page;
        this.layoutManager = layoutManager;
    }
}
