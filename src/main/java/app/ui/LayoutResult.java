/*
 * Immutable record of one measure pass for a node: the MeasureSpecs it was measured against, the
 * width and height it got, its draw node and, for text, the text layout. The getters expose specs
 * and size through MeasuredResult.
 */
package app.ui;

/** A measured node: its draw node, specs, size and, for text, the text layout. */
public class LayoutResult implements MeasuredResult {
    public final DrawNode drawNode;
    /**
     * Specs are stored beside the size so a caller can tell which constraints produced it.
     */
    public final int specWidth;
    public final int specHeight;
    public final int width;
    public final int height;
    public final TextMeasureResult textMeasureResult;

    public LayoutResult(DrawNode drawNode, int specWidth, int specHeight, int width, int height, TextMeasureResult textMeasureResult) {
        this.drawNode = drawNode;
        this.specWidth = specWidth;
        this.specHeight = specHeight;
        this.width = width;
        this.height = height;
        this.textMeasureResult = textMeasureResult;
    }

    @Override
    public int getSpecWidth() {
        return specWidth;
    }

    @Override
    public int getSpecHeight() {
        return specHeight;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
