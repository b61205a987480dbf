/*
 * Shows the scrim child while the expandable dependency is expanded and hides it while collapsed,
 * without changing the dependency's own visibility.
 */
package com.google.android.material.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows a scrim behind the sheet while the FAB is expanded. */
public class FabTransformationScrimBehavior extends ExpandableBehavior {
    public FabTransformationScrimBehavior() {
    }

    public FabTransformationScrimBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        // INVISIBLE rather than GONE keeps the scrim's place in layout while it is hidden.
        child.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        return true;
    }
}
