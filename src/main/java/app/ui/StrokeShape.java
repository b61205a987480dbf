package app.ui;

import android.graphics.Paint;

/**
 * A shape that is drawn as an outline.
 */
public class StrokeShape extends Shape {
	public StrokeShape() {
		// Only the outline is drawn: the inherited paint strokes, not fills.
		paint.setStyle(Paint.Style.STROKE);
	}
}
