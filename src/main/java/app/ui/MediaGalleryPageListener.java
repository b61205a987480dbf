/*
 * Reacts to page changes in the gallery's ViewPager. It records the current page, requests
 * permissions when away from the initial page, and shows or hides the search menu item. When
 * search is hidden while expanded, its query is saved in pendingQuery. On the next searchable page
 * the view is re-expanded with that text, but only if no query is active and autoExpand is still
 * set. Otherwise the current query and filter are re-applied to that page's search controller.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.R;
import com.zalbelia.RequestPermissionActivity;
import com.zalbelia.gallery.MediaGalleryActivity;

public class MediaGalleryPageListener implements PageChangeListener {
    public final MediaGalleryActivity gallery;
    public final ViewPager pager;
    /**
     * Starts empty, so nothing is restored until a hidden, expanded search view has saved its
     * query.
     */
    public String pendingQuery;
    /**
     * Set on each page where search is hidden and cleared on each page where it is shown, so
     * restoring happens only on the first searchable page after a hidden one.
     */
    public boolean autoExpand;

    public MediaGalleryPageListener(MediaGalleryActivity activity, ViewPager pager) {
        this.gallery = activity;
        this.pager = pager;
        this.pendingQuery = "";
        autoExpand = true;
    }

    @Override
    public void onPageScrolled(PageEvent pageEvent) {
    }

    @Override
    public void onPageSelected(PageEvent pageEvent) {  
        pager.setCurrentItem(pageEvent.position);
        gallery.currentPage = pageEvent.position;
        if (gallery.currentPage != gallery.initialPage) {
            RequestPermissionActivity.requestPermissionsIfNeeded(gallery, gallery.permissionHelper);
        }

        // The second tab counts as loaded only when the loader has loaded and elapsed() is at
        // least 5. Until then, search is hidden there just as on the first tab.
        boolean mediaLoadFinished = gallery.mediaLoader.hasLoaded() && gallery.mediaLoader.elapsed() >= 5;
        if (gallery.currentPage == gallery.firstTabPage || (gallery.currentPage == gallery.secondTabPage && !mediaLoadFinished)) {
            if (gallery.searchMenuItem != null) {
                if (gallery.searchMenuItem.isActionViewExpanded()) {
                    pendingQuery = gallery.searchQuery;
                    gallery.searchMenuItem.collapseActionView();
                }
                gallery.searchMenuItem.setVisible(false);
            }
            autoExpand = true;
        } else {
            if (gallery.searchMenuItem != null) {
                gallery.searchMenuItem.setVisible(true);
                if (TextUtils.isEmpty(gallery.searchQuery) && !TextUtils.isEmpty(pendingQuery) && autoExpand) {
                    // Restore the query that was saved when the search view was collapsed; the text change runs it.
                    gallery.searchMenuItem.expandActionView();
                    TextView searchText = (TextView) gallery.searchMenuItem.getActionView().findViewById(R.id.search_src_text);
                    searchText.setText(pendingQuery);
                } else {
                    // Re-applies the stored query and filter terms to the search controller for
                    // the new page, clearing filter so that only the terms apply.
                    SearchController searchController = MediaGalleryActivity.getSearchController(gallery);
                    if (searchController != null) {
                        gallery.searchRequest.query = gallery.searchQuery;
                        gallery.searchRequest.filter = null;
                        gallery.searchRequest.setFilterTerms(gallery.searchFilter);
                        searchController.applySearch(gallery.searchRequest);
                    }
                }
            }
            autoExpand = false;
        }
    }
}
