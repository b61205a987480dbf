/*
 * Builds the picker's view and pages when the view is created. The controller's listener is set
 * from the host activity, so the activity must implement SearchResultListener. One image loader,
 * with its cache in the app's cache directory, is shared by the three pages, and each page gets a
 * tab that switches the pager to it. search points the search page at a query, shows that page and
 * reloads it; onSearchResult hands the result on and closes the dialog.
 */
package com.zalbelia.picker.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.ClearableEditText;
import com.zalbelia.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.ui.EphemeralController;
import app.ui.FavoriteGifsPage;
import app.ui.GifImageLoader;
import app.ui.GifPickerPage;
import app.ui.GifProviderClient;
import app.ui.GifSearchClearListener;
import app.ui.GifSearchPage;
import app.ui.GifSearchScrollListener;
import app.ui.GifSearchUpdater;
import app.ui.MediaFetcher;
import app.ui.PickerSearchAdapter;
import app.ui.RecentGifsPage;
import app.ui.SearchResult;
import app.ui.SearchResultListener;

/**
 * The GIF picker: a search field over the tabs of recent, favourite and searched GIFs. A picked GIF
 * goes through the controller to its listener, the activity, and closes the picker.
 */
public class GifSearchDialogFragment extends PickerSearchDialogFragment implements SearchResultListener {
    public ClearableEditText searchInput;
    public ViewPager viewPager;
    public List<GifPickerPage> pages;
    public GifSearchPage searchPage;
    public GifSearchScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_search_dialog, container, false);
        Activity activity = requireActivity();
        // The cast throws a ClassCastException if the host activity does not implement
        // SearchResultListener.
        controller.listener = (SearchResultListener) activity;
        EphemeralController strings = new EphemeralController(activity);
        // The same loader and cache folder serve all three pages, so a GIF fetched on one tab is
        // cached for the others.
        GifImageLoader imageLoader = new GifImageLoader(new MediaFetcher(new File(activity.getCacheDir(), "gifs"), null));
        searchPage = new GifSearchPage(activity, strings, this, imageLoader, new GifProviderClient());
        // This order fixes the tab positions: 0 for recent, 1 for favourites, 2 for search.
        pages = Arrays.asList(new RecentGifsPage(activity, strings, this, imageLoader), new FavoriteGifsPage(activity, strings, this, imageLoader), searchPage);
        scrollListener = new GifSearchScrollListener(this);

        searchInput = view.findViewById(R.id.search_input);
        searchInput.clearIcon = view.findViewById(R.id.search_clear);
        searchInput.clearIcon.setOnClickListener(new GifSearchClearListener(this));
        searchInput.addTextChangedListener(new GifSearchUpdater(this, searchInput));
        viewPager = view.findViewById(R.id.pager);
        // With the limit equal to the page count, every page stays built while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new PickerSearchAdapter(pages, scrollListener));
        LinearLayout tabs = view.findViewById(R.id.tabs);
        for (int i = 0; i < pages.size(); i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.picker_tab, tabs, false);
            tab.setText(pages.get(i).getTitle());
            // Copied into a final local so each tab's lambda keeps its own position.
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab);
        }
        return view;
    }

    /** Shows the search tab with the provider's GIFs for the query. */
    public void search(String query) {
        // The query is set before the tab switch and the reload, so the reload uses it.
        searchPage.query = query;
        viewPager.setCurrentItem(pages.indexOf(searchPage));
        searchPage.reloadResults();
    }

    @Override
    public void onSearchResult(SearchResult result) {
        controller.onSearchResult(result);
        dismiss();
    }
}
