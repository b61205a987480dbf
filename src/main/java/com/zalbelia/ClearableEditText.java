package com.zalbelia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * A text field with a clear icon beside it, which shows only while the field has text.
 */
public class ClearableEditText extends EditText {
    public View clearIcon;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearIconVisible(boolean visible) {
        clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
