/*
 * Checks whether a size measured under an earlier measure spec still holds under a new one.
 */
package app.ui;

import android.view.View;

public final class SizeUtils {
    /** Whether a size measured under oldSpec is still right under newSpec. */
    public static boolean isSpecCompatible(int oldSpec, int newSpec, int oldSize) {
        if (oldSpec == newSpec) {
            return true;
        }
        int oldMode = View.MeasureSpec.getMode(oldSpec);
        int newMode = View.MeasureSpec.getMode(newSpec);
        int newSize = View.MeasureSpec.getSize(newSpec);
        if (newMode == View.MeasureSpec.EXACTLY) {
            return newSize == oldSize;
        }
        // Once the specs differ, a new UNSPECIFIED spec never keeps the old size.
        if (newMode != View.MeasureSpec.AT_MOST) {
            return false;
        }
        // Example: old AT_MOST 500, size 300, new AT_MOST 400 gives true, since 300 still fits. A
        // new AT_MOST 600 gives false, because the bound is looser than the old one.
        return oldMode == View.MeasureSpec.UNSPECIFIED && oldSize <= newSize
                || oldMode == View.MeasureSpec.AT_MOST && View.MeasureSpec.getSize(oldSpec) > newSize && oldSize <= newSize;
    }
}
