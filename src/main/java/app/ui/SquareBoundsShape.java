package app.ui;

import android.graphics.Paint;
import android.graphics.RectF;

public class SquareBoundsShape extends Shape {
	public SquareBoundsShape() {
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
		// Centers the square: bounds from 0,0 to 300,200 give 50,0 to 250,200.
		super.bounds.set(left + (width - size) / 2, top + (height - size) / 2,
				right - (width - size) / 2, bottom - (height - size) / 2);
		// Sort restores left <= right and top <= bottom for reversed input.
		super.bounds.sort();
	}
}
