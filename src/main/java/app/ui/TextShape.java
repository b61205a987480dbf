package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text doodle: its text drawn in its paint's colour from the top left of its bounds.
 */
public class TextShape extends Shape {
    public String text = "";
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int gravity;

    @Override
    public boolean isTextual() {
        return true;
    }

    /** Sets the text and fits the bounds to it, keeping the top left corner. */
    public void setText(String text, float textSize) {
        this.text = text;
        textPaint.setTextSize(textSize);
        bounds.set(bounds.left, bounds.top, bounds.left + textPaint.measureText(text), bounds.top + textPaint.getFontSpacing());
    }

    @Override
    public void draw(Canvas canvas) {
        textPaint.setColor(paint.getColor());
        canvas.drawText(text, bounds.left, bounds.top - textPaint.ascent(), textPaint);
    }

    @Override
    public void writeToJson(JSONObject object) throws JSONException {
        super.writeToJson(object);
        object.put("text", text);
        object.put("size", (double) textPaint.getTextSize());
        object.put("gravity", gravity);
    }

    @Override
    public boolean readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        text = object.getString("text");
        textPaint.setTextSize((float) object.getDouble("size"));
        gravity = object.getInt("gravity");
        return true;
    }
}
