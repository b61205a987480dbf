/*
 * Draws one picture, scaled into the shape's bounds.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Picture;

/**
 * One picture drawn over the bounds.
 */
public class SinglePictureShape extends ImageShape {
    public Picture picture;

    @Override
    public void draw(Canvas canvas) {
        // While no picture is set, nothing is drawn.
        if (picture != null) {
            canvas.drawPicture(picture, bounds);
        }
    }
}
