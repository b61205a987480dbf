/*
 * Adapts a list of picker pages to a ViewPager. The pager creates a page's view when the page
 * comes into range and destroys it when the page leaves. The adapter keeps the shared scroll
 * listener attached to each page for exactly that span, adding it on create and removing it on
 * destroy.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pager of a picker's pages; the host's scroll listener follows each page while it has a view.
 */
public class PickerSearchAdapter extends PagerAdapter {
    public final List<? extends PickerPage> pages;
    public final RecyclerView.OnScrollListener scrollListener;

    public PickerSearchAdapter(List<? extends PickerPage> pages, RecyclerView.OnScrollListener scrollListener) {
        this.pages = pages;
        this.scrollListener = scrollListener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).onCreateView(container, position);
        pages.get(position).addScrollListener(scrollListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pages.get(position).removeScrollListener(scrollListener);
        pages.get(position).onDestroyView(container, position, (View) object);
    }
}
