package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A circular outline with a pointed tail toward the lower right.
 */
public class ArcShape extends Shape {
	public final Path arcPath = new Path();
	public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Matrix matrix = new Matrix();
	public final Path outlinePath = new Path();

	public ArcShape() {
		// The path is built around the origin with radius Z.
		final float Z = 1000;
		final double tailStart = Math.toRadians(35);
		float tailStartX = (float) (Math.cos(tailStart) * Z);
		float tailStartY = (float) (Math.sin(tailStart) * Z);
		final double tailEnd = Math.toRadians(55);
		float tailEndX = (float) (Math.cos(tailEnd) * Z);
		float tailEndY = (float) (Math.sin(tailEnd) * Z);
		// The circle leaves a 20 degree gap between 35 and 55 degrees for the
		// tail.
		arcPath.addArc(new RectF(-Z, -Z, Z, Z), 55f, 360f - 20f);
		arcPath.moveTo(tailStartX, tailStartY);
		// The tip at 1.2 Z on both axes lies outside the circle on the 45 degree line, between the
		// gap's two ends.
		arcPath.lineTo(1.2f * Z, 1.2f * Z);
		arcPath.lineTo(tailEndX, tailEndY);
	}

	@Override
	public float getSize() {
		// Width is 1.5 times the base size; setBounds derives the height as two thirds of the
		// width.
		return super.getSize() * 3 / 2;
	}

	@Override
	public void setBounds(RectF bounds, float left, float top, float right,
			float bottom) {
		// Keep a 3:2 width to height ratio, centered vertically.
		final float centerY = (top + bottom) / 2;
		// A width of 300 gives a height of 200. The given top and bottom only fix the vertical
		// center.
		final float height = (right - left) * 2 / 3;
		top = centerY - height / 2;
		bottom = centerY + height / 2;
		super.setBounds(bounds, left, top, right, bottom);
	}

	@Override
	public void draw(Canvas canvas) {
		// Maps the circle of radius 1000 onto the bounds and strokes the outline in the paint.
		matrix.setRectToRect(new RectF(-1000, -1000, 1000, 1000), bounds, Matrix.ScaleToFit.FILL);
		arcPath.transform(matrix, outlinePath);
		arcPaint.set(paint);
		arcPaint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(outlinePath, arcPaint);
	}
}
