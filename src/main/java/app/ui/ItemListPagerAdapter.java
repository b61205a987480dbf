/*
 * Pages over fragments that callers put into the public items list, where position i shows the
 * i-th entry. No page has a title.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemListPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is a raw list, so every entry must be a Fragment or the cast in getItem throws.
     */
    public final List items = new ArrayList();

    public ItemListPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than building a new fragment.
        return (Fragment) items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
