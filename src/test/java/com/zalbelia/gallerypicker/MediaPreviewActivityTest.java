/*
 * Covers the media preview screen and its doodle editor: the toolbar over the opened image, pen
 * strokes, picked shapes, stickers and text, undo, touch routing, and state across recreation.
 * setUp writes a solid-colour PNG and opens the preview on its file uri. bind then reads the
 * current fragment's doodle controller and view, and is called again after recreation so the
 * fields point at the new activity. Touches go through the activity in screen coordinates. Shapes
 * are rendered alone into a bitmap so single pixels can be checked.
 */
package com.zalbelia.gallerypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;
import com.zalbelia.doodle.DoodleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.BitmapShape;
import app.ui.DoodleAnimationRunnable;
import app.ui.DoodleController;
import app.ui.ForwardingListener;
import app.ui.FreehandShape;
import app.ui.PreviewTouchHandler;
import app.ui.ResultEvent;
import app.ui.RoundedHeptagonShape;
import app.ui.Shape;
import app.ui.ShapeStore;
import app.ui.SquareStrokeShape;
import app.ui.Sticker;
import app.ui.TextEditorDialog;
import app.ui.TextShape;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPreviewActivityTest {
    /**
     * Kept so a test can recreate the activity and rebind.
     */
    ActivityController<MediaPreviewActivity> controller;
    MediaPreviewActivity activity;
    DoodleController doodle;
    DoodleView view;

    @Before
    public void setUp() throws Exception {
        // The run writes the image that the preview opens.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The solid colour lets a sticker made from this file be recognised later by a single
        // pixel.
        photo.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity.class).setData(Uri.fromFile(file));
        controller = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup();
        bind();
    }

    void bind() {
        activity = controller.get();
        // Idling first lets pending main-thread work finish before the fragment's controller is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        doodle = activity.getCurrentFragment().doodleController;
        view = doodle.doodleView;
    }

    /** A touch at a point of the doodle view, from the screen through the activity. */
    void touch(int action, float x, float y) {
        int[] at = new int[2];
        // The point is given in the doodle view's coordinates and shifted by the view's screen
        // position, so it takes the activity's full dispatch path.
        view.getLocationOnScreen(at);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + at[0], y + at[1], 0));
    }

    Bitmap render(Shape shape) {
        // The bitmap has the view's size, so bounds in view coordinates land on the same pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        shape.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void opensTheImageWithTheDoodleToolbarOverIt() {
        ImageView image = activity.findViewById(R.id.preview_image);
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.doodle_decoration).getVisibility());
        assertEquals(doodle.penIcon, doodle.penButton.getDrawable());
        assertEquals(View.GONE, doodle.undoButton.getVisibility());
        // Shape.minStroke equals the doodle_min_stroke dimension once the screen is open.
        assertEquals(Shape.minStroke, activity.getResources().getDimension(R.dimen.doodle_min_stroke), 0f);
        // The selected image shows its controls.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar).getVisibility());
    }

    void pickFirstShape() {
        RecyclerView list = activity.findViewById(R.id.shape_picker_recycler);
        // The list is measured and laid out by hand so it has child views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.getChildAt(0).performClick();
    }

    @Test
    public void penDrawsAFreehandStrokeInThePickedColour() {
        doodle.penButton.performClick();
        assertTrue(view.penMode);
        assertEquals(View.VISIBLE, doodle.colorPicker.getVisibility());
        // Pen mode shows the colour picker and hides the caption field.
        assertEquals(View.INVISIBLE, activity.captionField.getVisibility());

        touch(MotionEvent.ACTION_DOWN, 10, 100);
        touch(MotionEvent.ACTION_MOVE, 50, 100);
        // Three events make one stroke of three points. The pixel at x 40 lies on the line drawn
        // from x 10 to 90 at y 100.
        touch(MotionEvent.ACTION_UP, 90, 100);
        assertEquals(1, view.shapes.size());
        FreehandShape stroke = (FreehandShape) view.shapes.get(0);
        assertEquals(3, stroke.points.size());
        assertEquals(doodle.colorPicker.color, render(stroke).getPixel(40, 100));
        assertEquals(View.VISIBLE, doodle.undoButton.getVisibility());

        // A second tap on the pen leaves pen mode.
        doodle.penButton.performClick();
        assertFalse(view.penMode);
        assertEquals(View.INVISIBLE, doodle.colorPicker.getVisibility());
    }

    @Test
    public void pickedBubbleDrawsItsFillAndAnimatedShapesTick() {
        doodle.shapeButton.performClick();
        assertEquals(View.VISIBLE, doodle.shapePickerView.getVisibility());
        // The pen button is dimmed to half alpha while the shape picker is open.
        assertEquals(0.5f, doodle.penButton.getAlpha(), 0f);
        pickFirstShape();
        assertEquals(View.GONE, doodle.shapePickerView.getVisibility());
        Shape bubble = view.shapes.get(0);
        assertTrue(bubble instanceof RoundedHeptagonShape);
        // The bubble is checked by its fill colour at the centre of its bounds.
        assertEquals(0xFFFFFFE1, render(bubble).getPixel((int) bubble.bounds.centerX(), (int) bubble.bounds.centerY()));

        Shape spinning = new Shape() {
            @Override
            public boolean isAnimating() {
                return true;
            }
        };
        // Adding a shape that reports animating posts the animation runnable.
        view.addShape(spinning);
        assertTrue(view.animationHandler.hasCallbacks(view.animationRunnable));
        // One tick with an animating shape invalidates the bitmap cache. After undo removes that
        // shape, a tick no longer reposts the runnable.
        new DoodleAnimationRunnable(view).run();
        assertFalse(view.bitmapCacheValid);
        view.undo();
        new DoodleAnimationRunnable(view).run();
        assertFalse(view.animationHandler.hasCallbacks(view.animationRunnable));
    }

    @Test
    public void textUndoCancelAndTouchRouting() {
        doodle.textButton.performClick();
        TextEditorDialog dialog = (TextEditorDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("hello");
        // Dismissing the dialog commits its text as a TextShape once the looper runs.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        TextShape text = (TextShape) view.shapes.get(0);
        assertEquals("hello", text.text);

        RectF at = new RectF(text.bounds);
        assertTrue(doodle.isTouchingShape(at.centerX(), at.centerY()));
        // A point 50 pixels past the bottom right corner is outside the shape.
        assertFalse(doodle.isTouchingShape(at.right + 50, at.bottom + 50));
        // A drag on the text moves it; one beside it moves nothing.
        touch(MotionEvent.ACTION_DOWN, at.centerX(), at.centerY());
        touch(MotionEvent.ACTION_MOVE, at.centerX() + 20, at.centerY() + 10);
        touch(MotionEvent.ACTION_UP, at.centerX() + 20, at.centerY() + 10);
        // The shape moved by the drag's delta of 20 and 10.
        at.offset(20, 10);
        assertEquals(at, text.bounds);
        touch(MotionEvent.ACTION_DOWN, at.right + 50, at.bottom + 50);
        touch(MotionEvent.ACTION_UP, at.right + 90, at.bottom + 50);
        assertEquals(at, text.bounds);

        doodle.undoButton.performClick();
        assertTrue(view.shapes.isEmpty());
        assertEquals(View.GONE, doodle.undoButton.getVisibility());

        doodle.penButton.performClick();
        // Choosing crop while the pen is on leaves pen mode, clears the selection and hides the
        // colour picker.
        doodle.cropButton.performClick();
        assertFalse(view.penMode);
        assertNull(view.selectedShape);
        assertEquals(View.INVISIBLE, doodle.colorPicker.getVisibility());
    }

    @Test
    public void stickerDoodleAndCaptionSurviveARestore() {
        // A stored sticker (the photo's file) is offered; typing filters the picker down to it.
        Sticker sticker = new Sticker();
        sticker.id = "photo";
        // The sticker's file is the photo written in setUp.
        sticker.filePath = new File(activity.getCacheDir(), "photo.png").getPath();
        ShapeStore.getInstance().stickers.add(sticker);
        doodle.shapeButton.performClick();
        doodle.shapePicker.searchField.setText("stick");
        assertEquals(1, doodle.shapePicker.shown.size());
        pickFirstShape();
        activity.captionField.setText("sunset");
        doodle.penButton.performClick();
        touch(MotionEvent.ACTION_DOWN, 10, 100);
        // A two-event pen stroke from (10, 100) to (90, 110).
        touch(MotionEvent.ACTION_UP, 90, 110);
        // Recreation builds a new activity, so the fields are rebound before anything is read.
        controller.recreate();
        bind();
        // Both shapes come back in their order: the sticker first, the stroke second.
        assertEquals(2, view.shapes.size());
        assertTrue(view.shapes.get(1) instanceof FreehandShape);
        Shape restored = view.shapes.get(0);
        // The restored sticker still draws the photo's colour at its centre.
        assertEquals(0xFF336699, render(restored).getPixel((int) restored.bounds.centerX(), (int) restored.bounds.centerY()));
        assertEquals("sunset", view.caption);
        assertEquals("sunset", activity.captionHandler.caption);
    }

    @Test
    public void captionActionUpdatesUnlessFinishing() {
        // In this test, action code 2 updates the caption and code 1 does not.
        activity.actionListener.onPreviewAction("hi", 2);
        assertEquals("hi", activity.captionHandler.caption);
        activity.actionListener.onPreviewAction("other", 1);
        assertEquals("hi", activity.captionHandler.caption);
        // After finish, even code 2 leaves the caption as it was.
        activity.finish();
        activity.actionListener.onPreviewAction("late", 2);
        assertEquals("hi", activity.captionHandler.caption);
    }

    @Test
    public void previewTouchIsMappedIntoThePreview() {
        MediaPreviewFragment fragment = activity.getCurrentFragment();
        int[] at = new int[2];
        fragment.previewHolder.previewView.getLocationOnScreen(at);
        PreviewTouchHandler touches = activity.touchHandler;
        // A point 5 and 7 pixels inside the preview's top left returns 3 and stores the
        // preview-relative point in touchPoint. A point 5 pixels to its left returns 0.
        assertEquals(3, touches.hitTestPreview(at[0] + 5, at[1] + 7));
        assertEquals(5f, activity.touchPoint.x, 0f);
        assertEquals(7f, activity.touchPoint.y, 0f);
        assertEquals(0, touches.hitTestPreview(at[0] - 5, at[1]));
    }

    @Test
    public void backKeyDismissesThePreviewDialogAndResultsAreForwarded() {
        doodle.textButton.performClick();
        TextEditorDialog dialog = (TextEditorDialog) ShadowDialog.getLatestDialog();
        // The listener forwards the event's text into the dialog.
        new ForwardingListener(dialog).onEvent(new ResultEvent("!"));
        assertEquals("!", dialog.getText());
        // Key down alone keeps the dialog open; the back key's up event dismisses it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aspectRatioFitAndReversedSquare() {
        BitmapShape picture = new BitmapShape();
        picture.drawable = new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The 200 by 100 bitmap keeps its 2:1 ratio in the 100 by 100 box. It scales to 100 by 50
        // and is centred, so top is (100 - 50) / 2 = 25 and bottom 75.
        picture.setBounds(null, 0, 0, 100, 100);
        assertEquals(new RectF(0, 25, 100, 75), picture.bounds);

        SquareStrokeShape square = new SquareStrokeShape();
        // x from 300 to 0 is normalised to 0 to 300. The square takes the 200 height as its side
        // and is centred, so left is (300 - 200) / 2 = 50 and right 250.
        square.setBounds(null, 300, 0, 0, 200);
        assertEquals(new RectF(50, 0, 250, 200), square.bounds);
    }
}
