package app.ui;

import android.content.Context;

/**
 * One entry of the shape picker: it makes the shape that is added when the entry is chosen.
 */
public interface ShapeCreator {
    StickerEvent[] EMPTY_EVENTS = new StickerEvent[0];

    boolean isVisible(boolean hasShape, boolean isExpired);

    Shape createShape(Context context, EphemeralController ephemeralController, boolean fullRes);

    String getContentDescription(EphemeralController ephemeralController);

    boolean isResizable();

    int getPadding(boolean isStroke);

    StickerEvent[] getShapeOptions();

    int getDefaultSize(Context context, int size);

    String describe();

    /** Holds a shape that an entry shows. */
    class ShapeHolder {
    }
}
