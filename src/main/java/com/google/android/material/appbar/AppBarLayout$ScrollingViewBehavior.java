/*
 * Provides the lookup HeaderScrollingViewBehavior uses to find its header: the first AppBarLayout
 * among a view's dependencies, in list order. It returns null when none of them is one, and the
 * content is then laid out without a header.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/** The behaviour of the content that scrolls under an app bar. */
public class AppBarLayout$ScrollingViewBehavior extends HeaderScrollingViewBehavior {
    public AppBarLayout$ScrollingViewBehavior() {
    }

    public AppBarLayout$ScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AppBarLayout findFirstDependency(List<View> views) {
        for (View view : views) {
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}
