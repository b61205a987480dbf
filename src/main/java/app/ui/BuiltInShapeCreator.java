/*
 * Makes a picker entry that builds its shapes by reflection from the given shape class. Each entry
 * is always visible and resizable, has no padding and no shape options, and keeps the default size
 * it is asked for.
 */
package app.ui;

import android.content.Context;

/**
 * A picker entry for one of the doodle's own shape classes.
 */
public class BuiltInShapeCreator implements ShapeCreator {
    public final String name;
    public final Class<? extends Shape> shapeClass;

    public BuiltInShapeCreator(String name, Class<? extends Shape> shapeClass) {
        this.name = name;
        this.shapeClass = shapeClass;
    }

    @Override
    public boolean isVisible(boolean hasShape, boolean isExpired) {
        return true;
    }

    @Override
    public Shape createShape(Context context, EphemeralController ephemeralController, boolean fullRes) {
        try {
            // Needs a public constructor with no arguments. A missing constructor, an abstract
            // class or a constructor that throws all arrive as a ReflectiveOperationException,
            // which is rethrown as an unchecked IllegalStateException.
            return shapeClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getContentDescription(EphemeralController ephemeralController) {
        return name;
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    @Override
    public int getPadding(boolean isStroke) {
        return 0;
    }

    @Override
    public StickerEvent[] getShapeOptions() {
        return EMPTY_EVENTS;
    }

    @Override
    public int getDefaultSize(Context context, int size) {
        return size;
    }

    @Override
    public String describe() {
        // For example, a shape class named Circle gives BuiltInShapeCreator:Circle.
        return new StringBuilder("BuiltInShapeCreator:").append(shapeClass.getSimpleName()).toString();
    }
}
