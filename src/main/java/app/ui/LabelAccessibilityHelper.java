package app.ui;

import android.view.View;

import com.zalbelia.TextEmojiLabel;

/**
 * Accessibility for a label with links: the label reads as its text.
 */
public class LabelAccessibilityHelper extends View.AccessibilityDelegate {
    public final TextEmojiLabel label;

    public LabelAccessibilityHelper(TextEmojiLabel label) {
        this.label = label;
    }
}
