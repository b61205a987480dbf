package app.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows a pager's pages, either in the pager's own form or in the tab form with a PageEvent.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageSelected(int position) {
        onPageSelected(new PageEvent(position));
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }

    default void onPageScrolled(PageEvent event) {
    }

    default void onPageSelected(PageEvent event) {
    }
}
