package app.ui;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An outlined shape whose bounds are the largest centered square that fits
 * into the given bounds.
 */
public class SquareStrokeShape extends Shape {
	public SquareStrokeShape() {
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void setBounds(RectF bounds, float left, float top, float right,
			float bottom) {
		// Reversed edges are swapped first, so the square fits the given size.
		if (left > right) { final float swap = left; left = right; right = swap; }
		if (top > bottom) { final float swap = top; top = bottom; bottom = swap; }
		// Figure out what the square is that fits into the bounds.
		final float width = right - left;
		final float height = bottom - top;
		final float size = Math.min(width, height);
		// Trims the longer side equally from both ends: 100 by 300 bounds at 0,0 become 0,100 to
		// 100,200.
		super.bounds.set(left + (width - size) / 2, top + (height - size) / 2,
				right - (width - size) / 2, bottom - (height - size) / 2);
		// Reversed edges are normalized so that left <= right and top <= bottom.
		super.bounds.sort();
	}
}
