/*
 * Builds the Status tab's list from the status store. refresh clears the one row list held by
 * listAdapter.data, adds a row for the user's own status when a user jid is known, then the
 * sharing row binder, then up to three sections of other contacts' statuses, each under a header.
 * refresh runs on every resume and whenever the store runs its observers, to which it is added
 * while the view exists. Rows draw themselves through getView, so the adapter only picks among
 * three view types. The muted section's rows are left out while mutedStatusesHidden is set, though
 * its header still shows.
 */
package com.zalbelia;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.AppPreferences;
import app.ui.ContactNameFormatter;
import app.ui.ContactPhotos;
import app.ui.ContactStore;
import app.ui.EmojiLoader;
import app.ui.EphemeralController;
import app.ui.JidUtils;
import app.ui.MeManager;
import app.ui.RateAppClickListener;
import app.ui.SearchBarState;
import app.ui.SearchHostFragment;
import app.ui.SettingsStore;
import app.ui.SharingRowState;
import app.ui.SharingRowStateListener;
import app.ui.StatusInfo;
import app.ui.StatusListItem;
import app.ui.StatusPhotoLoader;
import app.ui.StatusRowAdapter;
import app.ui.StatusSectionHeaderAdapter;
import app.ui.StatusSharingRowBinder;
import app.ui.StatusStore;
import app.ui.StatusThumbLoader;
import app.ui.StatusesTouchInterceptor;
import app.ui.SystemServices;

/**
 * The Status tab: "My status", the sharing row, then the contacts' recent, viewed and muted
 * updates from the status store, each section under its header.
 */
public class StatusesFragment extends SearchHostFragment {
    public EphemeralController locale;
    /**
     * Set in onAttach to the same object as locale.
     */
    public EphemeralController timeFormatter;
    public Resources resourceHelper;
    public boolean mutedToggleEnabled = true;
    public boolean mutedToggleHidden;
    /**
     * True by default, so the muted section starts folded to its header alone.
     */
    public boolean mutedStatusesHidden = true;
    public ValueAnimator sharingRowAnimator;
    public final SharingRowController sharingRowController = new SharingRowController();
    public final StatusStore statusStore = StatusStore.getInstance();
    /**
     * Replaced on each refresh by the store's indices of the user's failed statuses;
     * sendingStatuses is replaced likewise for sending ones.
     */
    public List<Integer> failedStatuses = new ArrayList<>();
    public List<Integer> sendingStatuses = new ArrayList<>();
    public final ContactStore contactManager = ContactStore.getInstance();
    public final ContactNameFormatter nameFormatter = new ContactNameFormatter();
    public final List<String> highlightTerms = new ArrayList<>();
    public final ContactPhotos contactPhotos = new ContactPhotos();
    public final StatusThumbLoader mediaThumbLoader = new StatusThumbLoader();
    /**
     * Puts each loaded thumbnail bitmap straight into the image view it was loaded for.
     */
    public final StatusThumbLoader.Callback thumbnailCallback = (view, thumbnail) -> view.setImageBitmap(thumbnail);
    public final EmojiLoader emojiLoader = EmojiLoader.getInstance();
    public final SystemServices systemServices = new SystemServices();
    public final AppPreferences preferences = AppPreferences.getInstance();
    public final StatusPhotoLoader statusPhotoLoader = new StatusPhotoLoader();
    public final MeManager meManager = MeManager.getInstance();
    public final SettingsStore contactSettings = SettingsStore.getInstance();
    public final ListAdapter listAdapter = new ListAdapter();
    public final SearchBarState searchBar = new SearchBarState();
    /**
     * Shares the searchBar state object and this fragment; onCreateView sends the list's touch
     * events to it.
     */
    public final StatusesTouchInterceptor touchInterceptor = new StatusesTouchInterceptor(searchBar, this);
    public StatusSharingRowBinder sharingRowBinder;
    public ListView listView;
    public View searchBarView;

    /**
     * Kept in one field so the same Runnable added to the store's observers can be removed again;
     * a fresh method reference is a new object and would not match.
     */
    private final Runnable storeObserver = this::refresh;

    /** Whether the sharing row shows, and tells the bound row when that changes. */
    public static class SharingRowController {
        public SharingRowStateListener stateListener;
        public final SharingRowState state = new SharingRowState();

        /**
         * The state object is reused and changed in place, so a listener that keeps it sees later
         * changes too; with no listener bound, the state is only stored.
         */
        public void setState(boolean visible, boolean animated) {
            state.visible = visible;
            state.animated = animated;
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
        }
    }

    /**
     * Holds the row list; refresh edits it in place and then notifies the adapter.
     */
    public static class Data {
        public final List<StatusListItem> rows = new ArrayList<>();
    }

    /** The list's rows; each kind of row has its own view type, so views are reused only within a kind. */
    public class ListAdapter extends BaseAdapter {
        public final Data data = new Data();

        @Override
        public int getCount() {
            return data.rows.size();
        }

        @Override
        public Object getItem(int position) {
            return data.rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not stay with a row when the list is rebuilt.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType returns: 0, 1 and 2.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            StatusListItem row = data.rows.get(position);
            // Status rows give 0, section headers 1, anything else 2; for example own status,
            // header, contact gives 0, 1, 0.
            return row instanceof StatusRowAdapter ? 0 : row instanceof StatusSectionHeaderAdapter ? 1 : 2;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The row item builds or rebinds its own view; the recycled view passed in comes from
            // a row of the same view type.
            return data.rows.get(position).getView(position, view, parent, parent.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // One controller built from the attaching context serves as both locale and timeFormatter.
        locale = new EphemeralController(context);
        timeFormatter = locale;
        resourceHelper = context.getResources();
        // The same binder object is added as the sharing row on every refresh, so it has to exist
        // before onResume runs refresh.
        sharingRowBinder = new StatusSharingRowBinder(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.statuses, container, false);
        listView = root.findViewById(R.id.list);
        listView.setAdapter(listAdapter);
        // Every touch on the list goes to the interceptor with a null first argument; returning
        // true consumes the touch, so the list does not handle it.
        listView.setOnTouchListener((view, event) -> touchInterceptor.onInterceptTouchEvent(null, event));
        searchBarView = root.findViewById(R.id.search_bar);
        // Records the search bar's bottom edge after each layout in the shared searchBar state.
        searchBarView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> searchBar.bottom = bottom);
        root.findViewById(R.id.rate_app).setOnClickListener(new RateAppClickListener(this));
        // Added here and removed in onDestroyView, so store changes refresh the list only while
        // the view exists.
        statusStore.observers.add(storeObserver);
        return root;
    }

    @Override
    public void onDestroyView() {
        statusStore.observers.remove(storeObserver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on each resume, so changes made while the tab was away show up.
        refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, R.id.menu_search, 0, R.string.search);
        menu.add(0, R.id.menu_status_privacy, 0, R.string.status_privacy);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // The current hidden flag is passed as the new active value, so the item toggles: a
            // hidden bar opens, a shown one closes.
            setSearchActive(searchBar.hidden);
            return true;
        }
        if (item.getItemId() == R.id.menu_status_privacy) {
            startActivity(new Intent(getContext(), StatusPrivacyActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens or closes the search bar over the top of the list. */
    public void setSearchActive(boolean active) {
        // Keeps the bar state, the search view model and the view's visibility in step; it needs
        // onCreateView to have run, since searchBarView is set there.
        searchBar.hidden = !active;
        searchViewModel.searchActive.setCurrent(active);
        searchBarView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public Context obtainContext() {
        return getContext();
    }

    public Activity obtainActivity() {
        return getActivity();
    }

    public void updateMutedIcon(ImageView icon) {
        // Down arrow while muted rows are hidden, up arrow while they show.
        icon.setImageResource(mutedStatusesHidden ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
    }

    /** Rebuilds the rows from the status store. */
    public void refresh() {
        List<StatusListItem> rows = listAdapter.data.rows;
        rows.clear();
        // Both lists are replaced, not refilled, so code holding the old lists keeps the old
        // values.
        failedStatuses = statusStore.getMyStatusIndices(StatusStore.FAILED);
        sendingStatuses = statusStore.getMyStatusIndices(StatusStore.SENDING);
        UserJid me = JidUtils.getMe();
        // Without a known user jid there is no own-status row, and the sharing row comes first.
        if (me != null) {
            StatusInfo mine = statusStore.statusCache.getStatus(me);
            // Falls back to a new StatusInfo for the user when the cache has none, so the
            // own-status row shows whenever the user is known.
            rows.add(new StatusRowAdapter(this, mine != null ? mine : new StatusInfo(me)));
        }
        rows.add(sharingRowBinder);
        List<List<StatusInfo>> sections = new ArrayList<>();
        // Section 0 takes unseen updates, 1 viewed ones and 2 muted ones; the index is also given
        // to each section header.
        for (int i = 0; i < 3; i++) {
            sections.add(new ArrayList<>());
        }
        for (StatusInfo status : statusStore.getStatuses()) {
            // The user's own statuses are skipped here, as they have their own row at the top.
            if (!JidUtils.isMe(status.jid)) {
                // Muted wins over unseen: a muted contact with 3 unseen updates goes to section 2,
                // an unmuted one with 0 unseen goes to 1.
                int section = contactSettings.getSettings(status.jid).statusMuted ? 2 : status.unseenCount > 0 ? 0 : 1;
                sections.get(section).add(status);
            }
        }
        for (int i = 0; i < 3; i++) {
            List<StatusInfo> section = sections.get(i);
            // An empty section gets no header at all.
            if (section.isEmpty()) {
                continue;
            }
            rows.add(new StatusSectionHeaderAdapter(this, i));
            // The muted header is already added, so the section stays visible while its rows are
            // folded away.
            if (i == 2 && mutedStatusesHidden) {
                continue;
            }
            // Newest first: the larger timestamp sorts earlier, so 200 comes before 100.
            Collections.sort(section, (a, b) -> Long.compare(b.timestamp, a.timestamp));
            for (StatusInfo status : section) {
                rows.add(new StatusRowAdapter(this, status));
            }
        }
        // Tells the list to redraw from the rebuilt rows; needed after any change to the row list.
        listAdapter.notifyDataSetChanged();
    }
}
