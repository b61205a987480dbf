package com.zalbelia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text label of names and messages.
 */
public class TextEmojiLabel extends TextView {
    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
