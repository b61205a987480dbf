/*
 * Records a freehand stroke as a list of points and a smoothed Path built from quadratic curves,
 * drawn with a stroke-style paint. addPoint extends both the list and the path as input arrives.
 * writeToJson stores the points; readFromJson clears both and replays the points, so the rebuilt
 * path matches one built live.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreehandShape extends Shape {
	public final PointF lastPoint = new PointF();
	public final Path path = new Path();
	public final ArrayList<PointF> points = new ArrayList<>();

	public FreehandShape() {
		path.setFillType(Path.FillType.WINDING);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void writeToJson(JSONObject object) throws JSONException {
		super.writeToJson(object);
		final JSONArray pointArray = new JSONArray();
		for (final PointF pt : points) {
			// Coordinates are stored in hundredths and truncated toward zero, so 12.345 is stored
			// as 1234 and reads back as 12.34.
			pointArray.put((int) (pt.x * 100));
			pointArray.put((int) (pt.y * 100));
		}
		object.put("points", pointArray);
	}

	@Override
	public boolean readFromJson(JSONObject object) throws JSONException {
		points.clear();
		path.reset();
		// Read the points.
		final JSONArray pointArray = object.getJSONArray("points");
		for (int i = 0; i < pointArray.length(); i += 2) {
			final PointF pt = new PointF(pointArray.getInt(i) / 100f,
					pointArray.getInt(i + 1) / 100f);
			// The first pair only starts the path, because quadTo needs a current point to curve
			// from.
			if (i == 0) {
				points.add(pt);
				path.moveTo(pt.x, pt.y);
				lastPoint.set(pt);
			} else {
				addPoint(pt);
			}
		}
		super.readFromJson(object);
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	public void addPoint(PointF pt) {
		// Consecutive duplicate points are dropped from both the list and the path; the path ends
		// halfway between the last two points, not at the last one.
		if (lastPoint.equals(pt)) return;
		points.add(pt);
		// lastPoint is the control point; the curve ends at the midpoint
		// of lastPoint and pt.
		path.quadTo(lastPoint.x, lastPoint.y, (pt.x + lastPoint.x) / 2,
				(pt.y + lastPoint.y) / 2);
		lastPoint.set(pt);
	}
}
