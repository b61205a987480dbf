package com.google.android.material.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.BehaviorDelegate;

/** Follows an Expandable dependency: 0 not yet known, 1 expanded, 2 collapsed. */
public abstract class ExpandableBehavior extends BehaviorDelegate {
    public int currentState;

    public ExpandableBehavior() {
    }

    public ExpandableBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs the change of the child as the dependency expands or collapses. */
    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
