/*
 * Shows one chat's media in a two-page pager. Page 0 is the searchable media grid, which is also
 * kept in mediaLoader, and page 1 is the row list. Both pages get the chat's raw JID string, which
 * createIntent puts in the intent. The tab strip drives the pager, page changes go to
 * MediaGalleryPageListener, and query text from the toolbar's SearchView goes to
 * MediaGallerySearchListener. getSearchController hands back the current page only when it can be
 * searched. The toolbar title follows every setTitle call through onTitleChanged, and the grid
 * uses that to show its selection count.
 */
package com.zalbelia.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.whatsapp.jid.Jid;
import com.zalbelia.PagerSlidingTabStrip;
import com.zalbelia.R;
import com.zalbelia.RequestPermissionActivity;

import java.util.ArrayList;

import app.ui.BaseActivity;
import app.ui.EphemeralController;
import app.ui.ExternalStorageStateCallback;
import app.ui.MediaGalleryPageListener;
import app.ui.MediaGallerySearchListener;
import app.ui.SearchController;
import app.ui.SearchRequest;
import app.ui.TabViewProvider;

/**
 * A chat's media gallery: a tab of the media grid, which can be searched, and a tab of rows.
 */
public class MediaGalleryActivity extends BaseActivity {
    /**
     * Key under which both the intent and each page's fragment arguments carry the chat's raw JID
     * string.
     */
    public static final String EXTRA_JID = "jid";

    /**
     * Index into pages; getSearchController uses it with no bounds check, so it must stay between
     * 0 and pages.length - 1.
     */
    public int currentPage;
    public int initialPage = 0;
    /** The page without search. */
    public int firstTabPage = 1;
    /** The page whose search shows once its fragment has loaded. */
    public int secondTabPage = 0;
    /**
     * Created in onCreate; with SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW the SearchView shows only
     * while this item is expanded.
     */
    public MenuItem searchMenuItem;
    public String searchQuery;
    public ArrayList searchFilter;
    /**
     * A single final request object for the activity's lifetime.
     */
    public final SearchRequest searchRequest = new SearchRequest();
    public MediaGalleryFragmentBase mediaLoader;
    public ExternalStorageStateCallback permissionHelper;
    public EphemeralController locale;
    public Fragment[] pages;
    public ViewPager pager;
    public Toolbar toolbar;

    /**
     * Only the raw string form of the JID travels, and onCreate reads it back with getStringExtra.
     */
    public static Intent createIntent(Context context, Jid jid) {
        return new Intent(context, MediaGalleryActivity.class).putExtra(EXTRA_JID, jid.getRawString());
    }

    /** The current page when it can be searched, else null. */
    public static SearchController getSearchController(MediaGalleryActivity gallery) {
        // With pages {grid, rows}, currentPage 0 yields the grid, since the base fragment
        // implements SearchController, and currentPage 1 yields null.
        Fragment page = gallery.pages[gallery.currentPage];
        return page instanceof SearchController ? (SearchController) page : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_gallery);
        locale = new EphemeralController(this);
        // Must exist before requestPermissionsIfNeeded below and before any permission result
        // comes back.
        permissionHelper = new ExternalStorageStateCallback(this);
        toolbar = findViewById(R.id.toolbar);
        setTitle(R.string.media_gallery);
        String jid = getIntent().getStringExtra(EXTRA_JID);
        // The same object as pages[0], kept typed so the activity can reach the grid directly.
        mediaLoader = MediaGalleryFragment.newInstance(jid);
        // The array order fixes the tab order, and getPageTitle relies on position 0 being the
        // media grid.
        pages = new Fragment[]{mediaLoader, ProductGalleryFragment.newInstance(jid)};
        pager = findViewById(R.id.pager);
        // The adapter reads pages, so pages must be filled before this call.
        pager.setAdapter(new PagesAdapter());
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
        pager.addOnPageChangeListener(new MediaGalleryPageListener(this, pager));

        SearchView searchView = new SearchView(this);
        // Looks up the platform's internal id of the SearchView's text field by name and gives
        // that view the app's own id, so the app can find it by R.id.search_src_text.
        searchView.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android")).setId(R.id.search_src_text);
        searchView.setOnQueryTextListener(new MediaGallerySearchListener(this));
        searchMenuItem = toolbar.getMenu().add(0, R.id.menuitem_search, 0, R.string.search).setActionView(searchView)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Asked for last, after the pages and the toolbar exist.
        RequestPermissionActivity.requestPermissionsIfNeeded(this, permissionHelper);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty array, as for a cancelled request, is skipped
        // by the length test.
        if (requestCode == RequestPermissionActivity.REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            permissionHelper.onReadPermissionDenied();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the toolbar title the same as the activity title, including the selection counts
        // the grid sets.
        toolbar.setTitle(title);
    }

    /** The gallery's pages, with a tab each. */
    public class PagesAdapter extends FragmentPagerAdapter implements TabViewProvider {
        public PagesAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 0 gets the rows title.
            return getString(position == 0 ? R.string.media_gallery : R.string.gallery_rows);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the fragments built in onCreate instead of creating new ones.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public View getTabView(int position) {
            TextView tab = new TextView(MediaGalleryActivity.this);
            tab.setText(getPageTitle(position));
            // Raw pixel padding of 24 above and below, not scaled by density.
            tab.setPadding(0, 24, 0, 24);
            tab.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            return tab;
        }
    }
}
