package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One doodle element: its paint, its bounds in image coordinates and its turn. The plain shape
 * draws its bounds with its paint.
 */
public class Shape {
    public static float minShapeSize;
    public static float minTextSize;
    public static float maxTextSize;
    public static float minStroke;
    public static float maxStroke;
    public static float hitTestDistance;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float angle;
    public boolean hidden;
    public long drawTime;

    public boolean isFilled() {
        return paint.getStyle() != Paint.Style.STROKE;
    }

    public boolean isTextual() {
        return false;
    }

    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }

    /** True when the point lies within the bounds widened by the hit-test distance. */
    public boolean hitTest(float x, float y) {
        RectF area = new RectF(bounds);
        area.sort();
        area.inset(-hitTestDistance, -hitTestDistance);
        return area.contains(x, y);
    }

    public boolean isAnimating() {
        return false;
    }

    /** The width a new shape of this kind takes. */
    public float getSize() {
        return minShapeSize;
    }

    /** Sets the bounds; imageRect is the image area that the shape is placed on. */
    public void setBounds(RectF imageRect, float left, float top, float right, float bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void writeToJson(JSONObject object) throws JSONException {
        object.put("type", getClass().getName());
        object.put("color", paint.getColor());
        object.put("stroke", (double) paint.getStrokeWidth());
        object.put("angle", (double) angle);
        object.put("bounds", new JSONArray().put(bounds.left).put(bounds.top).put(bounds.right).put(bounds.bottom));
    }

    public boolean readFromJson(JSONObject object) throws JSONException {
        paint.setColor(object.getInt("color"));
        paint.setStrokeWidth((float) object.getDouble("stroke"));
        angle = (float) object.getDouble("angle");
        JSONArray b = object.getJSONArray("bounds");
        bounds.set((float) b.getDouble(0), (float) b.getDouble(1), (float) b.getDouble(2), (float) b.getDouble(3));
        return true;
    }
}
