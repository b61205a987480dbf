package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

/**
 * Helpers over activities and their views.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** An activity already finishing is not finished again. */
    public static boolean shouldStayOpen(Activity activity) {
        return activity.isFinishing();
    }

    /** Names the view's click action for accessibility services. */
    public static void setAccessibilityAction(EphemeralController locale, View view, int labelId) {
        UiUtils.setClickActionLabel(locale, view, labelId);
    }

    /** Tints the view's icons: an image view's image, or the images of a group's views. */
    public static void setIconTint(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setIconTint(group.getChildAt(i), color);
            }
        }
    }

    /** The drawable resource tinted with the colour resource. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = context.getDrawable(drawableRes).mutate();
        drawable.setTint(context.getColor(colorRes));
        return drawable;
    }
    /** Inserts the code points from index offset on at the cursor, in place of any selection. */
    public static void applySpans(EditText editText, int[] codePoints, int offset) {
        String text = new String(codePoints, offset, codePoints.length - offset);
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    /**
     * Draws the emoji of text up to maxLength chars long at scale times the paint's size: from index
     * start on, at most maxEmoji of them. Longer text is left as it is.
     */
    public static void formatText(Context context, int maxLength, int start, int maxEmoji, Editable text, TextPaint paint, float scale) {
        for (AbsoluteSizeSpan span : text.getSpans(0, text.length(), AbsoluteSizeSpan.class)) {
            text.removeSpan(span);
        }
        if (text.length() > maxLength) {
            return;
        }
        int size = Math.round(paint.getTextSize() * scale);
        int count = 0;
        for (int i = start; i < text.length() && count < maxEmoji; ) {
            int codePoint = Character.codePointAt(text, i);
            int next = i + Character.charCount(codePoint);
            if (Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                text.setSpan(new AbsoluteSizeSpan(size), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                count++;
            }
            i = next;
        }
    }
}
