package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A fragment pager adapter whose page titles come from A04 and whose pages are made by A05.
 */
public abstract class _0YL extends FragmentPagerAdapter {
    public _0YL(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract CharSequence A04(int position);

    public Object A05(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return A04(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return A05(container, position);
    }
}
