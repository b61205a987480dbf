/*
 * Presents a delegate's pages as an endless run by reporting the largest int as the count and
 * mapping each position back onto the delegate's pages.
 */
package app.ui;

import android.view.ViewGroup;

import com.whatsapp.util.Log;

public class InfinitePagerAdapter extends ViewPagerAdapter {
    public final ViewPagerAdapter delegate;

    public InfinitePagerAdapter(ViewPagerAdapter pagerAdapter) {
        this.delegate = pagerAdapter;
    }

    /** Endless: positions wrap around the delegate's pages. */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // An empty delegate would make the modulo below divide by zero, so the call logs and
        // returns null instead.
        if (this.delegate.getCount() <= 0) {
            Log.i("infinitepageadapter/instantiateitem/count is zero");
            return null;
        }
        // Wrap the position around the delegate's page count
        int page = i % this.delegate.getCount();
        // For example, with 3 delegate pages, position 7 maps to 7 % 3 = 1.
        return this.delegate.instantiateItem(viewGroup, page);
    }
}
