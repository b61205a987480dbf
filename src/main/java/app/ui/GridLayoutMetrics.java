package app.ui;

/**
 * The measures of a grid that GridSpacingDecoration spreads its gaps by.
 */
public class GridLayoutMetrics {
    public final int spanCount;
    public final int gridWidth;
    public final int itemWidth;
    public final int verticalSpacing;

    public GridLayoutMetrics(int spanCount, int gridWidth, int itemWidth, int verticalSpacing) {
        this.spanCount = spanCount;
        this.gridWidth = gridWidth;
        this.itemWidth = itemWidth;
        this.verticalSpacing = verticalSpacing;
    }
}
