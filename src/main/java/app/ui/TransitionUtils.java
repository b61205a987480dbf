package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Shared-element transitions between screens.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** The start options that carry the view over to the next screen under the name. */
    public static Bundle createTransitionOptions(Activity activity, View view, String name) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name).toBundle();
    }
}
