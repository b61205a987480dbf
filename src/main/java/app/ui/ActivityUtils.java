package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helpers over activities and their views.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** Names the view's click action for accessibility services. */
    public static void setAccessibilityAction(EphemeralController locale, View view, int labelId) {
        String label = locale.getString(labelId);
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
            }
        });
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
}
