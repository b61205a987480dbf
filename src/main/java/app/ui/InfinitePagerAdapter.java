package app.ui;

import android.view.ViewGroup;

import com.whatsapp.util.Log;

public class InfinitePagerAdapter extends _0YM {
    public final _0YM delegate;

    public InfinitePagerAdapter(_0YM pagerAdapter) {
        this.delegate = pagerAdapter;
    }

    /** Endless: positions wrap around the delegate's pages. */
    @Override
    public int A01() {
        return Integer.MAX_VALUE;
    }

    @Override // X._0YM
    public Object A05(ViewGroup viewGroup, int i) {
        // An empty delegate returns null here, which also avoids the modulo by zero below.
        if (this.delegate.A01() <= 0) {
            Log.i("infinitepageadapter/instantiateitem/count is zero");
            return null;
        }
        // Wrap the position around the delegate's page count
        int count = i % this.delegate.A01();
        // For example, with 3 delegate pages, position 7 maps to page 1.
        _0YM pagerAdapter = this.delegate;
        return pagerAdapter.A05(viewGroup, count);
    }
}
