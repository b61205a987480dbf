package com.zalbelia.components.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A contact's photo.
 */
public class ThumbnailButton extends ImageView {
    public ThumbnailButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
