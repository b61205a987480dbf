/*
 * Draws stroked arcs over the thumbnail, one per update, starting at the top and running
 * clockwise. The last unseenCount arcs get the unseen colour, and a colour in segmentColors
 * overrides either one.
 */
package com.zalbelia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.zalbelia.components.button.ThumbnailButton;

/**
 * A status thumbnail ringed by one segment per update: unseen ones in the unseen colour, seen ones
 * grey, and the segments in segmentColors in their own colour.
 */
public class ContactStatusThumbnail extends ThumbnailButton {
    public final SparseIntArray segmentColors = new SparseIntArray();
    public int totalCount;
    public int unseenCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ContactStatusThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The max with 1 avoids dividing by zero; with totalCount 0 the loop draws nothing.
        float sweep = 360f / Math.max(totalCount, 1);
        for (int i = 0; i < totalCount; i++) {
            // For example, with totalCount 5 and unseenCount 2, segments 3 and 4 are unseen.
            int fallback = getContext().getColor(i >= totalCount - unseenCount ? R.color.status_unseen : R.color.status_seen);
            paint.setColor(segmentColors.get(i, fallback));
            // Each segment leaves a 4° gap, and a single update draws a full ring. Four updates
            // sweep 86° each, from -90, 0, 90 and 180.
            canvas.drawArc(bounds, -90 + i * sweep, totalCount > 1 ? sweep - 4 : 360, false, paint);
        }
    }
}
