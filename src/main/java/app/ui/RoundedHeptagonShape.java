/*
 * Draws a filled, outlined rounded rectangle with a triangular tail whose tip lies toward angle.
 * setBounds forces the height to two thirds of the width around the original vertical center. draw
 * computes the tip, picks six edge points by which side the tip points past, and then walks all
 * seven points, replacing each bounds corner with a quarter arc. All of this geometry lives in
 * reused fields that are rebuilt on every draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A filled rounded rectangle with a pointed tail whose tip lies in the
 * direction of {@code angle} from the center.
 */
public class RoundedHeptagonShape extends Shape {
	public final Path path = new Path();
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// Working copy of the bounds.
	public final RectF localBounds = new RectF();
	// Outline vertices; the first one is the tip of the tail.
	public final PointF[] vertices = { new PointF(), new PointF(),
			new PointF(), new PointF(), new PointF(), new PointF(),
			new PointF() };
	// A reused rect that specifies which rectangle defines an arc.
	public final RectF cornerBounds = new RectF();
	/**
	 * Start of the current segment; it is moved to the arc's end when it is a corner.
	 */
	public final PointF cursor = new PointF();
	/**
	 * End of the current segment; when it is a corner, it is pulled back by cornerRadius along the
	 * incoming edge, so the line stops where that corner's arc begins.
	 */
	public final PointF nextPoint = new PointF();

	public RoundedHeptagonShape() {
		// With y pointing down, 110 degrees puts the tip below the center and slightly left: cos
		// is about -0.34 and sin is about 0.94.
		angle = 110f;
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(-31);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public float getSize() {
		// One and a half times the base size, so 100 becomes 150.
		return super.getSize() * 3 / 2;
	}

	@Override
	public void setBounds(RectF bounds, float left, float top, float right,
			float bottom) {
		// Keep a 3:2 width to height ratio, centered vertically.
		final float centerY = (top + bottom) / 2;
		// Only the original center is kept from top and bottom: left 0 and right 300 give a height
		// of 200.
		final float height = (right - left) * 2 / 3;
		top = centerY - height / 2;
		bottom = centerY + height / 2;
		super.setBounds(bounds, left, top, right, bottom);
	}

	@Override
	public void draw(Canvas canvas) {
		// Orders the edges so that width and height are non-negative; this rewrites the shared
		// bounds in place.
		bounds.sort();
		path.reset();

		// The tip lies in the direction of angle, at 0.9 of the bounds' size
		// from the center.
		final float xFactor = .9f;
		final float yFactor = .9f;
		// The offset is 0.9 of the full width and height, not of half, so the tip usually lands
		// outside the bounds. For 300 by 200 bounds at 110 degrees, px is 150 - 92.3 = 57.7 and py
		// is 100 + 169.2 = 269.2, below the bottom edge at 200.
		final float px = bounds.centerX() + (float) (
				Math.cos(Math.toRadians(angle)) * bounds.width() * xFactor);
		final float py = bounds.centerY() + (float) (
				Math.sin(Math.toRadians(angle)) * bounds.height() * yFactor);

		localBounds.set(bounds);
		// Offset of the tip from the center: -92.3 and 169.2 in the example.
		final float tapX = px - localBounds.left - localBounds.width() / 2;
		final float tapY = py - localBounds.top - localBounds.height() / 2;
		// Height over width; the tests below compare the tip's direction with the diagonal by
		// cross-multiplying, which avoids dividing by tapX.
		final float aspectRatio = localBounds.height() / localBounds.width();
		// One sixth of the shorter side, 33.3 for 300 by 200; cornerSize is the side of the square
		// that holds one quarter arc.
		final float cornerRadius = Math.min(localBounds.width() / 6,
				localBounds.height() / 6);
		final float cornerSize = 2 * cornerRadius;
		vertices[0].x = px;
		vertices[0].y = py;
		// There are 4 * 2 possibilities for the tip: which quadrant it is
		// in, and which side of the rectangle it is nearer to.
		if (tapX < 0 && tapY >= 0) {
			// Lower left: 92.3 times 0.667 is 61.5, which is below 169.2, so the direction is
			// steeper than the diagonal. The tail then leaves the bottom edge, with its base from
			// 2/6 to 3/6 of the width (x 100 to 150 in the example). Otherwise it leaves the left
			// edge between 3/6 and 4/6 of the height.
			if (-tapX * aspectRatio < tapY) {
				// In every branch the corners follow clockwise on screen from the first base
				// point, which the positive 90 degree arc sweeps below rely on.
				vertices[1].x = localBounds.left + localBounds.width() * 2 / 6;
				vertices[1].y = localBounds.top + localBounds.height();
				vertices[2].x = localBounds.left;
				vertices[2].y = localBounds.top + localBounds.height();
				vertices[3].x = localBounds.left;
				vertices[3].y = localBounds.top;
				vertices[4].x = localBounds.left + localBounds.width();
				vertices[4].y = localBounds.top;
				vertices[5].x = localBounds.left + localBounds.width();
				vertices[5].y = localBounds.top + localBounds.height();
				vertices[6].x = localBounds.left + localBounds.width() * 3 / 6;
				vertices[6].y = localBounds.top + localBounds.height();
			} else {
				vertices[1].x = localBounds.left;
				vertices[1].y = localBounds.top + localBounds.height() * 3 / 6;
				vertices[2].x = localBounds.left;
				vertices[2].y = localBounds.top;
				vertices[3].x = localBounds.left + localBounds.width();
				vertices[3].y = localBounds.top;
				vertices[4].x = localBounds.left + localBounds.width();
				vertices[4].y = localBounds.top + localBounds.height();
				vertices[5].x = localBounds.left;
				vertices[5].y = localBounds.top + localBounds.height();
				vertices[6].x = localBounds.left;
				vertices[6].y = localBounds.top + localBounds.height() * 4 / 6;
			}
		} else if (tapX >= 0 && tapY >= 0) {
			// Lower right: the base is on the bottom edge between 3/6 and 4/6 of the width when
			// the direction is steeper than the diagonal, otherwise on the right edge between 3/6
			// and 4/6 of the height.
			if (tapX * aspectRatio < tapY) {
				vertices[1].x = localBounds.left + localBounds.width() * 3 / 6;
				vertices[1].y = localBounds.top + localBounds.height();
				vertices[2].x = localBounds.left;
				vertices[2].y = localBounds.top + localBounds.height();
				vertices[3].x = localBounds.left;
				vertices[3].y = localBounds.top;
				vertices[4].x = localBounds.left + localBounds.width();
				vertices[4].y = localBounds.top;
				vertices[5].x = localBounds.left + localBounds.width();
				vertices[5].y = localBounds.top + localBounds.height();
				vertices[6].x = localBounds.left + localBounds.width() * 4 / 6;
				vertices[6].y = localBounds.top + localBounds.height();
			} else {
				vertices[1].x = localBounds.left + localBounds.width();
				vertices[1].y = localBounds.top + localBounds.height() * 4 / 6;
				vertices[2].x = localBounds.left + localBounds.width();
				vertices[2].y = localBounds.top + localBounds.height();
				vertices[3].x = localBounds.left;
				vertices[3].y = localBounds.top + localBounds.height();
				vertices[4].x = localBounds.left;
				vertices[4].y = localBounds.top;
				vertices[5].x = localBounds.left + localBounds.width();
				vertices[5].y = localBounds.top;
				vertices[6].x = localBounds.left + localBounds.width();
				vertices[6].y = localBounds.top + localBounds.height() * 3 / 6;
			}
		} else if (tapX < 0 && tapY < 0) {
			// Both offsets are negative here, so tapY <= tapX * aspectRatio means the tip rises
			// more steeply than the diagonal. The base then sits on the top edge between 2/6 and
			// 3/6 of the width, otherwise on the left edge between 2/6 and 3/6 of the height.
			if (tapX * aspectRatio >= tapY) {
				vertices[1].x = localBounds.left + localBounds.width() * 3 / 6;
				vertices[1].y = localBounds.top;
				vertices[2].x = localBounds.left + localBounds.width();
				vertices[2].y = localBounds.top;
				vertices[3].x = localBounds.left + localBounds.width();
				vertices[3].y = localBounds.top + localBounds.height();
				vertices[4].x = localBounds.left;
				vertices[4].y = localBounds.top + localBounds.height();
				vertices[5].x = localBounds.left;
				vertices[5].y = localBounds.top;
				vertices[6].x = localBounds.left + localBounds.width() * 2 / 6;
				vertices[6].y = localBounds.top;
			} else {
				vertices[1].x = localBounds.left;
				vertices[1].y = localBounds.top + localBounds.height() * 2 / 6;
				vertices[2].x = localBounds.left;
				vertices[2].y = localBounds.top;
				vertices[3].x = localBounds.left + localBounds.width();
				vertices[3].y = localBounds.top;
				vertices[4].x = localBounds.left + localBounds.width();
				vertices[4].y = localBounds.top + localBounds.height();
				vertices[5].x = localBounds.left;
				vertices[5].y = localBounds.top + localBounds.height();
				vertices[6].x = localBounds.left;
				vertices[6].y = localBounds.top + localBounds.height() * 3 / 6;
			}
		} else if (tapX >= 0 && tapY < 0) {
			// Upper right: the base is on the top edge between 3/6 and 4/6 of the width, otherwise
			// on the right edge between 2/6 and 3/6 of the height.
			if (-tapX * aspectRatio >= tapY) {
				vertices[1].x = localBounds.left + localBounds.width() * 4 / 6;
				vertices[1].y = localBounds.top;
				vertices[2].x = localBounds.left + localBounds.width();
				vertices[2].y = localBounds.top;
				vertices[3].x = localBounds.left + localBounds.width();
				vertices[3].y = localBounds.top + localBounds.height();
				vertices[4].x = localBounds.left;
				vertices[4].y = localBounds.top + localBounds.height();
				vertices[5].x = localBounds.left;
				vertices[5].y = localBounds.top;
				vertices[6].x = localBounds.left + localBounds.width() * 3 / 6;
				vertices[6].y = localBounds.top;
			} else {
				vertices[1].x = localBounds.left + localBounds.width();
				vertices[1].y = localBounds.top + localBounds.height() * 3 / 6;
				vertices[2].x = localBounds.left + localBounds.width();
				vertices[2].y = localBounds.top + localBounds.height();
				vertices[3].x = localBounds.left;
				vertices[3].y = localBounds.top + localBounds.height();
				vertices[4].x = localBounds.left;
				vertices[4].y = localBounds.top;
				vertices[5].x = localBounds.left + localBounds.width();
				vertices[5].y = localBounds.top;
				vertices[6].x = localBounds.left + localBounds.width();
				vertices[6].y = localBounds.top + localBounds.height() * 2 / 6;
			}
		} else {
			// Reached only when tapX or tapY is NaN, because every comparison with NaN is false;
			// vertex 6 repeats vertex 5 so the loop still has seven points.
			vertices[1].x = localBounds.left;
			vertices[1].y = localBounds.top;
			vertices[2].x = localBounds.left + localBounds.width();
			vertices[2].y = localBounds.top;
			vertices[3].x = localBounds.left + localBounds.width();
			vertices[3].y = localBounds.top + localBounds.height();
			vertices[4].x = localBounds.left;
			vertices[4].y = localBounds.top + localBounds.height();
			vertices[5].x = localBounds.left;
			vertices[5].y = localBounds.top;
			vertices[6].x = vertices[5].x;
			vertices[6].y = vertices[5].y;
		}
		// Segments run from vertex i to vertex (i + 1) % 7, so the seventh segment returns to the
		// tip without calling close.
		path.moveTo(vertices[0].x, vertices[0].y);
		for (int i = 0; i < 7; i++) {
			// Corners of the bounds are replaced by quarter arcs, so the
			// lineTo is interrupted by an arc when it reaches a corner.
			cursor.set(vertices[i].x, vertices[i].y);
			nextPoint.set(vertices[(i + 1) % 7].x, vertices[(i + 1) % 7].y);
			// Corner vertices are assigned with exactly the expressions tested here, so exact
			// float equality finds them.
			if (cursor.x == localBounds.left && cursor.y == localBounds.top) {
				cornerBounds.set(
						cursor.x,
						cursor.y,
						cursor.x + cornerSize,
						cursor.y + cornerSize);
				// The arc sweeps from (left, top + cornerRadius) to (left + cornerRadius, top).
				// With forceMoveTo false, arcTo joins it to the current point by a line, and that
				// point is where the incoming edge stopped.
				path.arcTo(cornerBounds, 180, 90, false);
				cursor.x += cornerRadius;
			}
			if (nextPoint.x == localBounds.left &&
					nextPoint.y == localBounds.top) {
				// The top-left corner is reached going up the left edge, so the line stops
				// cornerRadius short, at the arc's start.
				nextPoint.y += cornerRadius;
			}
			if (cursor.x == localBounds.left + localBounds.width() &&
					cursor.y == localBounds.top) {
				cornerBounds.set(
						cursor.x - cornerSize,
						cursor.y,
						cursor.x,
						cursor.y + cornerSize);
				path.arcTo(cornerBounds, -90, 90, false);
				cursor.y += cornerRadius;
			}
			if (nextPoint.x == localBounds.left + localBounds.width() &&
					nextPoint.y == localBounds.top) {
				nextPoint.x -= cornerRadius;
			}
			if (cursor.x == localBounds.left + localBounds.width() &&
					cursor.y == localBounds.top + localBounds.height()) {
				cornerBounds.set(
						cursor.x - cornerSize,
						cursor.y - cornerSize,
						cursor.x,
						cursor.y);
				path.arcTo(cornerBounds, 0, 90, false);
				cursor.x -= cornerRadius;
			}
			if (nextPoint.x == localBounds.left + localBounds.width() &&
					nextPoint.y == localBounds.top + localBounds.height()) {
				nextPoint.y -= cornerRadius;
			}
			if (cursor.x == localBounds.left &&
					cursor.y == localBounds.top + localBounds.height()) {
				cornerBounds.set(
						cursor.x,
						cursor.y - cornerSize,
						cursor.x + cornerSize,
						cursor.y);
				path.arcTo(cornerBounds, 90, 90, false);
				cursor.y -= cornerRadius;
			}
			if (nextPoint.x == localBounds.left &&
					nextPoint.y == localBounds.top + localBounds.height()) {
				nextPoint.x += cornerRadius;
			}
			// Straight edge to nextPoint, drawn after any arc at cursor.
			path.lineTo(nextPoint.x, nextPoint.y);
		}
		// The fill goes first and the outline is drawn on top, so the fill does not cover the
		// stroke's inner half.
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, paint);
	}
}
