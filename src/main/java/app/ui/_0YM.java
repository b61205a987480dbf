package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A view pager adapter whose page count is A01 and whose pages are made by A05.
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
}
