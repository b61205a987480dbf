package com.zalbelia.gallerypicker;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalbelia.R;

import app.ui.BaseActivity;
import app.ui.CaptionHandler;
import app.ui.MediaPreviewActivityListener;
import app.ui.PreviewActionListener;
import app.ui.PreviewTouchHandler;
import app.ui.PreviewTouchListener;
import app.ui.TextWatcherBase;

/**
 * The media preview: the image given as the intent's data, its doodle editor and its caption.
 * Start it with {@code new Intent(context, MediaPreviewActivity.class).setData(imageUri)}.
 */
public class MediaPreviewActivity extends BaseActivity {
    public final PointF touchPoint = new PointF();
    public final PreviewActionListener actionListener = new MediaPreviewActivityListener(this);
    public final PreviewTouchHandler touchHandler = new PreviewTouchListener(this);
    /** Whether the touch going on began on a doodle shape, which then moves with it. */
    public boolean draggingShape;
    public CaptionHandler captionHandler;
    public EditText captionField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_preview);
        captionField = findViewById(R.id.caption);
        captionHandler = new CaptionHandler(this, captionField);
        captionField.addTextChangedListener(new TextWatcherBase() {
            @Override
            public void afterTextChanged(Editable s) {
                actionListener.onPreviewAction(s.toString(), 2);
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.preview_container, ImagePreviewFragment.newInstance(getIntent().getData()))
                    .commitNow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((ImagePreviewFragment) getCurrentFragment()).selectionListener.onSelectionChanged(true);
    }

    /** A touch that no view takes (buttons, caption, pen strokes, shape picker) moves the doodle shape that it begins on. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean inPreview = touchHandler.hitTestPreview(event.getRawX(), event.getRawY()) == 3;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean taken = super.dispatchTouchEvent(event);
            draggingShape = !taken && inPreview && getCurrentFragment().doodleController.isTouchingShape(touchPoint.x, touchPoint.y);
            if (!draggingShape) {
                return taken;
            }
        } else if (!draggingShape) {
            return super.dispatchTouchEvent(event);
        }
        getCurrentFragment().doodleView.dragShape(event.getActionMasked(), touchPoint.x, touchPoint.y);
        return true;
    }

    public MediaPreviewFragment getCurrentFragment() {
        return (MediaPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.preview_container);
    }

    /** The caption gives way while the doodle's colour picker or shape picker shows. */
    public void setColorPickerVisible(boolean visible) {
        captionField.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }
}
