/*
 * Fills the strip with one tab view per adapter page, taken from the pager's adapter, and wires
 * each tab's tap to select its page.
 */
package com.zalbelia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.TabViewProvider;

/**
 * The row of a pager's tabs; a tap on a tab shows its page.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager's adapter must also be a TabViewProvider for the cast to pass; calling again first
     * clears the old tabs.
     */
    public void setViewPager(ViewPager pager) {
        removeAllViews();
        TabViewProvider provider = (TabViewProvider) pager.getAdapter();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View tab = provider.getTabView(i);
            // A copy of the index, since the lambda needs an effectively final value.
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
