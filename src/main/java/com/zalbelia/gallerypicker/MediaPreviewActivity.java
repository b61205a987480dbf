package com.zalbelia.gallerypicker;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.zalbelia.R;

import app.ui.BaseActivity;
import app.ui.CaptionHandler;
import app.ui.MediaPreviewActivityListener;
import app.ui.PreviewActionListener;
import app.ui.TextWatcherBase;

/**
 * The media preview: the image given as the intent's data, its doodle editor and its caption.
 * Start it with {@code new Intent(context, MediaPreviewActivity.class).setData(imageUri)}.
 */
public class MediaPreviewActivity extends BaseActivity {
    public final PointF touchPoint = new PointF();
    public final PreviewActionListener actionListener = new MediaPreviewActivityListener(this);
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

    public MediaPreviewFragment getCurrentFragment() {
        return (MediaPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.preview_container);
    }

    /** The caption gives way while the doodle's colour picker or shape picker shows. */
    public void setColorPickerVisible(boolean visible) {
        captionField.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }
}
