package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Rounded corners drawn over a view: the path fills the corners outside the rounded rect, and the
 * round rect strokes its border.
 */
public class DecorationHelper {
    public final View view;
    public boolean enabled;
    public Path path = new Path();
    public Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public float radius;
    public Paint roundRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecorationHelper(View view) {
        this.view = view;
        pathPaint.setColor(Color.WHITE);
        roundRectPaint.setStyle(Paint.Style.STROKE);
        roundRectPaint.setColor(Color.LTGRAY);
    }

    public void setSize(int width, int height) {
        rect.set(0, 0, width, height);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(rect, Path.Direction.CW);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
