/*
 * Applies text typed into the gallery's search box to the active search controller. Text changes
 * and submissions both go through onQueryTextSubmit.
 */
package app.ui;

import android.text.TextUtils;

import com.zalbelia.gallery.MediaGalleryActivity;

public class MediaGallerySearchListener implements SearchQueryListener {
    public final MediaGalleryActivity gallery;

    public MediaGallerySearchListener(MediaGalleryActivity activity) {
        this.gallery = activity;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return onQueryTextSubmit(s);
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Text equal to the current query is ignored, so repeated callbacks do not re-run the
        // search. A new query is stored and parsed into filter terms even when no search
        // controller exists.
        if (!TextUtils.equals(gallery.searchQuery, query)) {
            gallery.searchQuery = query;
            gallery.searchFilter = SearchFilter.parseTerms(gallery.searchQuery, gallery.locale);
            final SearchController searchController = MediaGalleryActivity.getSearchController(gallery);
            if (searchController != null) {
                gallery.searchRequest.setFilterTerms(gallery.searchFilter);
                gallery.searchRequest.query = query;
                gallery.searchRequest.filter = null;
                searchController.applySearch(gallery.searchRequest);
            }
        }
        // Returns false on every path, so the search view keeps its default handling.
        return false;
    }
}
