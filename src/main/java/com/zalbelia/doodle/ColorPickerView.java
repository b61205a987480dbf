/*
 * Draws COLORS as equal horizontal bands from top to bottom and maps each touch's y to the band
 * under it, storing that colour and telling colorListener on every touch event. color and
 * strokeWidth are saved in a SavedState, and a restore tells the listener too.
 */
package com.zalbelia.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalbelia.R;

import app.ui.ColorChangeListener;
import app.ui.SavedState;

/**
 * A vertical strip of colours; a touch picks the colour under it and tells the listener.
 */
public class ColorPickerView extends View {
    public static final int[] COLORS = {0xFFFF0000, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3,
            0xFF9C27B0, 0xFFFFFFFF, 0xFF000000};
    public float strokeWidth;
    /**
     * Starts at the first colour until a touch or a restore changes it.
     */
    public int color = COLORS[0];
    public float shapeSize;
    /**
     * True while a touch is down or moving, false once it is released.
     */
    public boolean selectionHighlighted;
    public ColorChangeListener colorListener;
    public int palette;
    public final Paint paint = new Paint();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDimension(R.dimen.doodle_default_stroke);
    }

    public void setColorPaletteAndInvalidate(int palette) {
        this.palette = palette;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Band height: 800 px of height with 8 colours gives 100 px bands.
        float band = (float) getHeight() / COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(0, i * band, getWidth(), (i + 1) * band, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The height check avoids a division by zero; the event is still consumed so the gesture
        // stays here.
        if (getHeight() > 0) {
            // A touch at y 250 of 800 gives 250 * 8 / 800 = 2.5, cut to 2, the third colour; y 800
            // gives 8, which the clamp turns into 7, and a negative y is clamped to 0.
            int index = (int) (event.getY() * COLORS.length / getHeight());
            color = COLORS[Math.max(0, Math.min(COLORS.length - 1, index))];
            selectionHighlighted = event.getActionMasked() != MotionEvent.ACTION_UP;
            if (colorListener != null) {
                colorListener.onColorChanged();
            }
        }
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.color = color;
        state.strokeWidth = strokeWidth;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state built by onSaveInstanceState.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        color = saved.color;
        strokeWidth = saved.strokeWidth;
        if (colorListener != null) {
            colorListener.onColorChanged();
        }
    }
}
