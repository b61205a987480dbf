package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter of views: A01 is the page count and A05 makes the view of a page and adds it.
 */
public abstract class _0YM extends PagerAdapter {
    public abstract int A01();

    public abstract Object A05(ViewGroup container, int position);

    @Override
    public int getCount() {
        return A01();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return A05(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
