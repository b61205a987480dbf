/*
 * Builds one page per installed sticker pack, read from the pack store when the view is created,
 * and a tab under each page showing the pack's name. The search field's text watcher and clear
 * icon both act on this fragment. search applies one query to every pack's page, so switching tabs
 * after a search shows the filtered stickers there too.
 */
package com.zalbelia.picker.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.ClearableEditText;
import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.PickerSearchAdapter;
import app.ui.PickerTab;
import app.ui.StickerPack;
import app.ui.StickerPackPage;
import app.ui.StickerPackStore;
import app.ui.StickerSearchClearListener;
import app.ui.StickerSearchScrollListener;
import app.ui.StickerSearchUpdater;
import app.ui.StickerTabSelectListener;

/**
 * The sticker search: a search field over one tab per installed sticker pack.
 */
public class StickerSearchDialogFragment extends PickerSearchDialogFragment {
    public ClearableEditText searchInput;
    public ViewPager viewPager;
    public final List<StickerPackPage> pages = new ArrayList<>();
    public final List<PickerTab> tabs = new ArrayList<>();
    public StickerSearchScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_search_dialog, container, false);
        // Pages follow the store's pack order, and tab i is built for page i.
        for (StickerPack pack : StickerPackStore.getInstance().getPacks()) {
            pages.add(new StickerPackPage(pack, inflater));
        }
        scrollListener = new StickerSearchScrollListener(this);
        searchInput = view.findViewById(R.id.search_input);
        searchInput.clearIcon = view.findViewById(R.id.search_clear);
        searchInput.clearIcon.setOnClickListener(new StickerSearchClearListener(this));
        searchInput.addTextChangedListener(new StickerSearchUpdater(this, searchInput));
        viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(new PickerSearchAdapter(pages, scrollListener));
        LinearLayout strip = view.findViewById(R.id.tabs);
        // One select listener is shared by all tabs; each PickerTab carries its own index so the
        // listener can tell them apart.
        StickerTabSelectListener listener = new StickerTabSelectListener(this);
        for (int i = 0; i < pages.size(); i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.picker_tab, strip, false);
            tab.setText(pages.get(i).pack.name);
            strip.addView(tab);
            tabs.add(new PickerTab(tab, i, listener));
        }
        return view;
    }

    /** Shows in each pack's tab the stickers that match the query. */
    public void search(String query) {
        // Every page is filtered, not only the one shown.
        for (StickerPackPage page : pages) {
            page.setQuery(query);
        }
    }
}
