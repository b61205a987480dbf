/*
 * Holds shapes drawn in list order through transformMatrix, so they live in image coordinates
 * while touch points are mapped back through its inverse. In penMode a touch gesture builds a
 * FreehandShape in gestureShape and commits it through addShape on release; dragShape moves other
 * shapes picked by hit testing. addShape also feeds undoStack, schedules the animation runnable
 * when a shape animates and calls changeListener, while undo pops the last entry. Shapes
 * round-trip through JSON, which the saved instance state uses.
 */
package com.zalbelia.doodle;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.DoodleAnimationRunnable;
import app.ui.DoodleSavedState;
import app.ui.FreehandShape;
import app.ui.Shape;
import app.ui.TitleBarScrollListener;

/**
 * The doodle layer over a media preview: it draws its shapes over the image rect, takes pen
 * strokes in pen mode, and keeps the undo history and the animation tick.
 */
public class DoodleView extends View {
    public boolean penMode;
    /**
     * List order is drawing order, so later shapes lie on top.
     */
    public final ArrayList<Shape> shapes = new ArrayList<>();
    public Bitmap backgroundBitmap;
    public int backgroundColor;
    /**
     * Gets every shape that addShape adds; undo removes from both it and shapes.
     */
    public final UndoStack undoStack = new UndoStack();
    public Shape selectedShape;
    public RectF imageRect;
    public int rotationDegrees;
    public final Matrix transformMatrix = new Matrix();
    public boolean animationsEnabled = true;
    /**
     * drawTime is measured from this moment, taken when the view is constructed.
     */
    public long animationStartTime = SystemClock.elapsedRealtime();
    public RectF displayRect;
    public Animator backgroundAnimator;
    public Shape gestureShape;
    public TitleBarScrollListener titleBarListener;
    /**
     * Cleared by addShape and set again by onDraw.
     */
    public boolean bitmapCacheValid;
    public final Handler animationHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted one second after addShape whenever some shape is animating.
     */
    public final Runnable animationRunnable = new DoodleAnimationRunnable(this);
    public float strokeWidth;
    public int strokeColor;
    public String caption;
    public float defaultTextSize;
    /** Told after a shape is added, so the toolbar shows undo. */
    public Runnable changeListener;
    /** The last point of a shape drag, in image coordinates. */
    public final PointF dragPoint = new PointF();

    /** The shapes added, last on top; undo takes the last one off. */
    public static class UndoStack {
        public final ArrayList<Shape> entries = new ArrayList<>();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeStyle(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
    }

    public boolean isEditable() {
        return isEnabled();
    }

    /** Maps a point of this view into the image coordinates that the shapes use. */
    public PointF toImageCoordinates(float x, float y) {
        // A new inverse each call; if transformMatrix can't be inverted, invert leaves it as the
        // identity and the point comes back unchanged. With a 2x scale, the view point (100, 50)
        // maps to (50, 25).
        Matrix inverse = new Matrix();
        transformMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean hasAnimatedShapes() {
        for (Shape shape : shapes) {
            if (shape.isAnimating()) {
                return true;
            }
        }
        return false;
    }

    public void addShape(Shape shape) {
        shapes.add(shape);
        undoStack.entries.add(shape);
        bitmapCacheValid = false;
        if (hasAnimatedShapes()) {
            animationHandler.postDelayed(animationRunnable, 1000);
        }
        if (changeListener != null) {
            changeListener.run();
        }
        invalidate();
    }

    public void undo() {
        // An empty history makes undo do nothing.
        if (!undoStack.entries.isEmpty()) {
            Shape shape = undoStack.entries.remove(undoStack.entries.size() - 1);
            shapes.remove(shape);
            // Clearing the selection keeps a later drag from moving a shape that is gone.
            if (selectedShape == shape) {
                selectedShape = null;
            }
            invalidate();
        }
    }

    /** A drag from a point of this view: its start picks the topmost shape there but strokes, and each move moves it along. */
    public void dragShape(int action, float x, float y) {
        PointF point = toImageCoordinates(x, y);
        if (action == MotionEvent.ACTION_DOWN) {
            selectedShape = null;
            // Searches from the top of the list down and stops at the first hit, skipping freehand
            // strokes.
            for (int i = shapes.size() - 1; i >= 0 && selectedShape == null; i--) {
                if (!(shapes.get(i) instanceof FreehandShape) && shapes.get(i).hitTest(point.x, point.y)) {
                    selectedShape = shapes.get(i);
                }
            }
        } else if (selectedShape != null) {
            // Moves by the change since the last point; because dragPoint is set on every action,
            // the first move measures from the touch-down point.
            selectedShape.bounds.offset(point.x - dragPoint.x, point.y - dragPoint.y);
            invalidate();
        }
        dragPoint.set(point);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // imageRect and displayRect are reset to the view's bounds on each size change.
        imageRect = new RectF(0, 0, w, h);
        displayRect = new RectF(imageRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside pen mode the touch is not consumed and goes on to other views.
        if (!penMode) {
            return false;
        }
        PointF point = toImageCoordinates(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                FreehandShape stroke = new FreehandShape();
                stroke.paint.setColor(strokeColor);
                stroke.paint.setStrokeWidth(strokeWidth);
                stroke.points.add(point);
                stroke.path.moveTo(point.x, point.y);
                stroke.lastPoint.set(point);
                gestureShape = stroke;
                if (titleBarListener != null) {
                    titleBarListener.onGesture(true);
                }
                break;
            // Both move and release add the point; release also commits the stroke, clearing
            // gestureShape before addShape so it is not drawn twice.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (gestureShape != null) {
                    ((FreehandShape) gestureShape).addPoint(point);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        Shape done = gestureShape;
                        gestureShape = null;
                        addShape(done);
                        if (titleBarListener != null) {
                            titleBarListener.onGesture(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every event handled in pen mode redraws the view.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is drawn unscaled at the origin, then backgroundColor is filled over it.
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        }
        canvas.drawColor(backgroundColor);
        canvas.save();
        canvas.concat(transformMatrix);
        for (Shape shape : shapes) {
            if (!shape.hidden) {
                // drawTime is the time since animationStartTime, or 0 when animations are off.
                shape.drawTime = animationsEnabled ? SystemClock.elapsedRealtime() - animationStartTime : 0L;
                shape.draw(canvas);
            }
        }
        // The stroke in progress is drawn over the committed shapes, inside the same transform.
        if (gestureShape != null) {
            gestureShape.draw(canvas);
        }
        canvas.restore();
        bitmapCacheValid = true;
    }

    /** The shapes as JSON, in drawing order. */
    public String toJson() {
        JSONArray array = new JSONArray();
        try {
            for (Shape shape : shapes) {
                JSONObject object = new JSONObject();
                shape.writeToJson(object);
                array.put(object);
            }
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /** Replaces the shapes by those written by toJson; each comes back in the undo history. */
    public void readJson(String json) {
        // Both lists are cleared first, so a parse failure part way keeps the shapes read before
        // it.
        shapes.clear();
        undoStack.entries.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // The type field holds a class name, and that class needs a public no-argument
                // constructor.
                Shape shape = (Shape) Class.forName(object.getString("type")).getConstructor().newInstance();
                shape.readFromJson(object);
                // Going through addShape puts each shape in the undo history and runs
                // changeListener once per shape.
                addShape(shape);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the shapes as JSON along with caption, penMode and defaultTextSize; stroke style
        // and background are not saved.
        return new DoodleSavedState(super.onSaveInstanceState(), toJson(), caption, penMode, defaultTextSize);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        DoodleSavedState saved = (DoodleSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The label field carries the shapes' JSON.
        readJson(saved.label);
        caption = saved.caption;
        penMode = saved.isActive;
        defaultTextSize = saved.textSize;
    }
}
