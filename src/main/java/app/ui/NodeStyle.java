package app.ui;

/**
 * The flex style of a layout node, handed to the flex layout by YogaUtils. NaN sizes are unset;
 * percents are of the owner's size.
 */
public class NodeStyle implements CopyableStyle, PercentStyle, Cloneable {
    public boolean row;
    /** 0 inherit, 1 left-to-right, 2 right-to-left. */
    public int direction;
    public float width = Float.NaN;
    public float height = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    public float widthPercent = Float.NaN;
    public float heightPercent = Float.NaN;
    public boolean percentDimensAtRoot;
    public float flexShrink;
    public float padding;

    @Override
    public StyleSource copyStyle() {
        try {
            return (NodeStyle) clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean usePercentDimensAtRoot() {
        return percentDimensAtRoot;
    }

    @Override
    public boolean hasPercentWidth() {
        return !Float.isNaN(widthPercent);
    }

    @Override
    public boolean hasPercentHeight() {
        return !Float.isNaN(heightPercent);
    }

    @Override
    public float getWidthPercent() {
        return widthPercent;
    }

    @Override
    public float getHeightPercent() {
        return heightPercent;
    }
}
