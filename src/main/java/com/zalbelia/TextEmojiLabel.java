/*
 * A TextView that takes an accessibility delegate and, together with it, link movement, so that
 * tapping a link in its text follows it.
 */
package com.zalbelia;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.LabelAccessibilityHelper;

/**
 * A text label whose links can be followed.
 */
public class TextEmojiLabel extends TextView {
    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAccessibilityHelper(LabelAccessibilityHelper helper) {
        setAccessibilityDelegate(helper);
        // The shared LinkMovementMethod instance makes clickable spans in the text respond to
        // taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
