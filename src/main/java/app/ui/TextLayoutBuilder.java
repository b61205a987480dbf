/*
 * A plain settings holder. TextLayoutUtils.buildLayout reads its size, typeface, alignment, line
 * spacing, max lines and ellipsize.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextUtils;

/** The settings a text layout is built with (see TextLayoutUtils.buildLayout). */
public class TextLayoutBuilder {
    public boolean measureAlways;
    public int textSizePx;
    public Typeface typeface = Typeface.DEFAULT;
    public boolean hasLineSpacing;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra;
    public TextAlignment alignment = TextAlignment.TEXT_START;
    /**
     * Integer.MAX_VALUE leaves the number of lines unlimited.
     */
    public int maxLines = Integer.MAX_VALUE;
    public int minLines;
    public TextUtils.TruncateAt ellipsize;
    public int extraPadding;
    public CharSequence ellipsisText;
    public VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
}
