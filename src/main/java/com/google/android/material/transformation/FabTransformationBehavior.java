package com.google.android.material.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Turns a FAB into its sheet: the sheet shows as the FAB expands, and the FAB shows again as it collapses. */
public class FabTransformationBehavior extends ExpandableBehavior {
    public FabTransformationBehavior() {
    }

    public FabTransformationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        child.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        dependency.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        return true;
    }
}
