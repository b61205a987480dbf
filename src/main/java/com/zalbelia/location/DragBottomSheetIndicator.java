package com.zalbelia.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The handle at the top of a sheet: a chevron pointing up when collapsed, flat when expanded, bent
 * by the slide offset while the sheet moves.
 */
public class DragBottomSheetIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean updating;
    public float offset;

    public DragBottomSheetIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFBDBDBD);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** While the sheet is dragged or settling the chevron follows the offset. */
    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public void setOffset(float offset) {
        if (updating) {
            this.offset = Math.max(0, Math.min(1, offset));
            invalidate();
        }
    }

    public void setExpanded(boolean expanded) {
        offset = expanded ? 1 : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = getHeight();
        float bend = (1 - offset) * getHeight() / 4f;
        canvas.drawLine(cx - half, cy + bend, cx, cy - bend, paint);
        canvas.drawLine(cx, cy - bend, cx + half, cy + bend, paint);
    }
}
