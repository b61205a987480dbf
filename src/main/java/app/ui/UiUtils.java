/*
 * Small view helpers: a tinted drawable, text wrapped for the locale's direction, and a spoken
 * label for a view's click action.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.BidiFormatter;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class UiUtils {
    private UiUtils() {
    }

    public static Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        Drawable drawable = context.getDrawable(drawableId).mutate();
        drawable.setTint(context.getColor(colorId));
        return drawable;
    }

    /** Keeps the text in its own direction inside text of the locale's direction. */
    public static String wrapForLocale(EphemeralController locale, String text) {
        // The formatter's context direction comes from the locale. unicodeWrap adds direction
        // marks when the text's own direction differs from it.
        return BidiFormatter.getInstance(locale.isRtl()).unicodeWrap(text);
    }

    /** Names, for accessibility services, what a click on the view does. */
    public static void setClickActionLabel(EphemeralController locale, View view, int labelId) {
        // The label is resolved once, when the delegate is set, not on each accessibility query.
        String label = locale.getString(labelId);
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // A click action under the standard click id lets accessibility services announce
                // this label for the click.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
            }
        });
    }
}
