package com.facebook.yoga;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Yoga's YogaNode. Real Yoga ships only with native code that does not load on the
 * JVM, so this is a small flexbox in plain Java with Yoga's public setters and getters for the
 * styles the app sets: direction, children in a row or a column, width and height (points or
 * percent of the owner) with their maxima, padding, flex shrink, and leaves sized by a measure
 * function. Children start at the main-axis and cross-axis starts (in right-to-left, the right
 * edge) and stretch across the cross axis when they have no size on it; a child's available size
 * is its owner's content box.
 */
public class YogaNode {
    private final List<YogaNode> children = new ArrayList<>();
    private YogaMeasureFunction measureFunction;
    private Object data;
    private YogaDirection direction = YogaDirection.INHERIT;
    private YogaDirection layoutDirection = YogaDirection.INHERIT;
    private YogaFlexDirection flexDirection = YogaFlexDirection.COLUMN;
    private float width = Float.NaN;
    private float height = Float.NaN;
    private float widthPercent = Float.NaN;
    private float heightPercent = Float.NaN;
    private float maxWidth = Float.NaN;
    private float maxHeight = Float.NaN;
    private float flexShrink;
    private final float[] padding = new float[4];
    private float layoutX;
    private float layoutY;
    private float layoutWidth;
    private float layoutHeight;

    public YogaNode() {
    }

    public YogaNode(YogaConfig config) {
    }

    public void addChildAt(YogaNode child, int i) {
        children.add(i, child);
    }

    public YogaNode getChildAt(int i) {
        return children.get(i);
    }

    public int getChildCount() {
        return children.size();
    }

    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        this.measureFunction = measureFunction;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setDirection(YogaDirection direction) {
        this.direction = direction;
    }

    public void setFlexDirection(YogaFlexDirection flexDirection) {
        this.flexDirection = flexDirection;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidthPercent(float percent) {
        this.widthPercent = percent;
    }

    public void setHeightPercent(float percent) {
        this.heightPercent = percent;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setFlexShrink(float flexShrink) {
        this.flexShrink = flexShrink;
    }

    public void setPadding(YogaEdge edge, float value) {
        padding[edge.ordinal()] = value;
    }

    /** The direction resolved by the last layout; INHERIT before the first one. */
    public YogaDirection getLayoutDirection() {
        return layoutDirection;
    }

    public float getLayoutX() {
        return layoutX;
    }

    public float getLayoutY() {
        return layoutY;
    }

    public float getLayoutWidth() {
        return layoutWidth;
    }

    public float getLayoutHeight() {
        return layoutHeight;
    }

    public float getLayoutPadding(YogaEdge edge) {
        return padding[edge.ordinal()];
    }

    /** Lays out this tree in an owner of the given size (NaN: unbounded). */
    public void calculateLayout(float ownerWidth, float ownerHeight) {
        layoutIn(ownerWidth, ownerHeight, YogaDirection.LTR);
        layoutX = 0;
        layoutY = 0;
    }

    /** A defined style size is exact; otherwise the owner's size bounds it; the maximum caps both. */
    private void layoutIn(float ownerWidth, float ownerHeight, YogaDirection ownerDirection) {
        float w = Float.isNaN(width) && !Float.isNaN(widthPercent) ? widthPercent * ownerWidth / 100 : width;
        float h = Float.isNaN(height) && !Float.isNaN(heightPercent) ? heightPercent * ownerHeight / 100 : height;
        boolean exactW = !Float.isNaN(w);
        boolean exactH = !Float.isNaN(h);
        layout(cap(exactW ? w : ownerWidth, maxWidth), exactW, cap(exactH ? h : ownerHeight, maxHeight), exactH, ownerDirection);
    }

    private static float cap(float size, float max) {
        return Float.isNaN(max) ? size : Float.isNaN(size) ? max : Math.min(size, max);
    }

    private static YogaMeasureMode mode(float size, boolean exact) {
        return exact ? YogaMeasureMode.EXACTLY : Float.isNaN(size) ? YogaMeasureMode.UNDEFINED : YogaMeasureMode.AT_MOST;
    }

    /** Sizes this node: exactly w x h, or its content bounded by w x h (NaN: unbounded). */
    private void layout(float w, boolean exactW, float h, boolean exactH, YogaDirection ownerDirection) {
        layoutDirection = direction == YogaDirection.INHERIT ? ownerDirection : direction;
        float padW = padding[0] + padding[2];
        float padH = padding[1] + padding[3];
        float contentW = 0;
        float contentH = 0;
        if (measureFunction != null) {
            long size = measureFunction.measure(this, w - padW, mode(w, exactW), h - padH, mode(h, exactH));
            contentW = YogaMeasureOutput.getWidth(size);
            contentH = YogaMeasureOutput.getHeight(size);
        } else {
            boolean row = flexDirection == YogaFlexDirection.ROW;
            float innerW = w - padW;
            float innerH = h - padH;
            float used = 0;
            float shrinkWeight = 0;
            for (YogaNode child : children) {
                child.layoutIn(innerW, innerH, layoutDirection);
                float main = row ? child.layoutWidth : child.layoutHeight;
                used += main;
                shrinkWeight += child.flexShrink * main;
            }
            float innerMain = row ? innerW : innerH;
            // Children that overflow the main axis give up the overflow in proportion to
            // flexShrink times their size.
            if (!Float.isNaN(innerMain) && used > innerMain && shrinkWeight > 0) {
                float overflow = used - innerMain;
                for (YogaNode child : children) {
                    if (child.flexShrink > 0) {
                        float main = row ? child.layoutWidth : child.layoutHeight;
                        float shrunk = Math.max(0, main - overflow * child.flexShrink * main / shrinkWeight);
                        if (row) {
                            child.layout(shrunk, true, cap(Float.isNaN(child.height) ? innerH : child.height, child.maxHeight), !Float.isNaN(child.height), layoutDirection);
                        } else {
                            child.layout(cap(Float.isNaN(child.width) ? innerW : child.width, child.maxWidth), !Float.isNaN(child.width), shrunk, true, layoutDirection);
                        }
                    }
                }
            }
            float pos = 0;
            for (YogaNode child : children) {
                if (row) {
                    child.layoutX = pos;
                    child.layoutY = padding[1];
                    pos += child.layoutWidth;
                    contentH = Math.max(contentH, child.layoutHeight);
                } else {
                    child.layoutX = 0;
                    child.layoutY = padding[1] + pos;
                    pos += child.layoutHeight;
                    contentW = Math.max(contentW, child.layoutWidth);
                }
            }
            if (row) {
                contentW = pos;
            } else {
                contentH = pos;
            }
        }
        layoutWidth = exactW ? w : cap(contentW + padW, w);
        layoutHeight = exactH ? h : cap(contentH + padH, h);
        if (measureFunction == null) {
            boolean row = flexDirection == YogaFlexDirection.ROW;
            for (YogaNode child : children) {
                // Stretch, the default cross-axis alignment: a child with no cross size fills the content box.
                if (row && Float.isNaN(child.height) && Float.isNaN(child.heightPercent)) {
                    child.layout(child.layoutWidth, true, cap(layoutHeight - padH, child.maxHeight), true, layoutDirection);
                } else if (!row && Float.isNaN(child.width) && Float.isNaN(child.widthPercent)) {
                    child.layout(cap(layoutWidth - padW, child.maxWidth), true, child.layoutHeight, true, layoutDirection);
                }
                if (layoutDirection == YogaDirection.RTL) {
                    child.layoutX = layoutWidth - padding[2] - child.layoutX - child.layoutWidth;
                } else {
                    child.layoutX += padding[0];
                }
            }
        }
    }
}
