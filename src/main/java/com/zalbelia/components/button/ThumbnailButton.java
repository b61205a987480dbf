/*
 * An ImageView that records its width as thumbnailSize whenever layout gives it a new size; its
 * height plays no part.
 */
package com.zalbelia.components.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round photo thumbnail; its size is the view's width.
 */
public class ThumbnailButton extends ImageView {
    public float thumbnailSize;

    public ThumbnailButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set after every size change, so thumbnailSize stays 0 until the first layout pass.
        thumbnailSize = w;
    }
}
