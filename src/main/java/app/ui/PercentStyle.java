package app.ui;

/** A style with sizes in percent of the owner. */
public interface PercentStyle {
    boolean usePercentDimensAtRoot();

    boolean hasPercentWidth();

    boolean hasPercentHeight();

    float getWidthPercent();

    float getHeightPercent();
}
