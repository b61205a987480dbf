package app.ui;

import android.graphics.Canvas;
import android.graphics.Picture;

/**
 * A picture drawn over the bounds, or its default picture until one is set.
 */
public class PictureShape extends ImageShape {
    public Picture picture;
    public Picture defaultPicture;

    @Override
    public void draw(Canvas canvas) {
        Picture shown = picture == null ? defaultPicture : picture;
        if (shown != null) {
            canvas.drawPicture(shown, bounds);
        }
    }
}
