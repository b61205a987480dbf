/*
 * Draws a decoration on top of a view group. dispatchDraw paints the helper's path and then a
 * rounded rectangle after the children, so both sit over them. onMeasure passes each measured size
 * to the helper, so its shapes follow the view's size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

public class DecoratedView extends ViewGroupBase {
    public DecorationHelper decorationHelper = new DecorationHelper(this);

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        DecorationHelper decorationHelper2 = this.decorationHelper;
        // While the helper is disabled, only the children are drawn.
        if (decorationHelper2.enabled) {
            canvas.drawPath(decorationHelper2.path, decorationHelper2.pathPaint);
            RectF rectF = decorationHelper2.rect;
            float f = decorationHelper2.radius;
            canvas.drawRoundRect(rectF, f, f, decorationHelper2.roundRectPaint);
        }
    }

    public DecorationHelper getDecorationHelper() {
        return this.decorationHelper;
    }

    public DecoratedView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.decorationHelper.setSize(getMeasuredWidth(), getMeasuredHeight());
    }
}
