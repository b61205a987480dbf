package com.whatsapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box that follows the layout direction.
 */
public class RtlCheckBox extends CheckBox {
    public RtlCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
