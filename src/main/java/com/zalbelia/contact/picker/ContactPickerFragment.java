/*
 * Shows the picker's rows in a ListView through an inline adapter. refresh gathers the sorted
 * contacts, the groups among them and the invite candidates, then starts a
 * ContactPickerSearchTask; showSearchResult swaps in the rows that a ContactSearchResult carries.
 * refresh runs from onViewCreated and needs the host activity to be a ContactPicker, whose locale,
 * query and terms it reads. A tap toggles the row's contact in multi-select mode, or opens the
 * conversation of a ContactItem otherwise; invite rows ignore taps.
 */
package com.zalbelia.contact.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.ChatCache;
import app.ui.ChatInfo;
import app.ui.ChatInfoCache;
import app.ui.ChatStore;
import app.ui.ContactFilter;
import app.ui.ContactInfoProvider;
import app.ui.ContactItem;
import app.ui.ContactPickerSearchTask;
import app.ui.ContactRowComparator;
import app.ui.ContactSearchResult;
import app.ui.EmptyStateItem;
import app.ui.InviteRow;
import app.ui.ListItem;
import app.ui.RecentChats;
import app.ui.SectionHeaderItem;

import com.zalbelia.Conversation;
import com.zalbelia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The picker's list: the sections that a ContactPickerSearchTask builds for the host's query.
 */
public class ContactPickerFragment extends Fragment {
    public ContactPickerSearchTask searchTask;
    /**
     * Raw list of ListItem objects that the adapter reads by position; showSearchResult replaces
     * its whole content.
     */
    public final List rows = new ArrayList();
    public ListView listView;
    /**
     * Rebuilt by each refresh from the host's locale, and used both to sort the contacts and to
     * name contact rows in getView.
     */
    public ContactFilter contactFilter;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only rows whose item carries a contact are enabled, so rows without one take no
            // taps.
            return ((ListItem) rows.get(position)).getContact() != null;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused as is; the root of picker_row is used as a TextView below.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_row, parent, false);
            }
            ListItem item = (ListItem) rows.get(position);
            String text;
            if (item instanceof SectionHeaderItem) {
                text = ((SectionHeaderItem) item).title;
            } else if (item instanceof EmptyStateItem) {
                text = ((EmptyStateItem) item).text;
            } else {
                // Any row that is neither a header nor an empty state is named by the filter from
                // its contact.
                text = contactFilter.getDisplayName(item.getContact());
            }
            ((TextView) view).setText(text);
            return view;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.contact_picker_list, container, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onRowClick);
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refresh();
    }

    public ContactPicker getPicker() {
        return (ContactPicker) getActivity();
    }

    public boolean isUiReady() {
        // Both checks are needed: the fragment can be attached before onCreateView has set
        // listView.
        return isAdded() && listView != null;
    }

    public void showSearchResult(ContactSearchResult result) {
        // Clearing, refilling and then notifying keeps the list's positions equal to the new rows.
        rows.clear();
        rows.addAll(result.rows);
        adapter.notifyDataSetChanged();
    }

    /** Starts a search for the host's terms, cancelling the one still running. */
    public void refresh() {
        // Only one search task is kept; the previous one is cancelled before a new one replaces
        // it.
        if (searchTask != null) {
            searchTask.task.cancel();
        }
        ContactPicker picker = getPicker();
        contactFilter = new ContactFilter(picker.locale);
        ContactInfoProvider provider = ContactInfoProvider.getInstance();
        List allContacts = provider.contactStore.getContacts();
        // Collections.sort reorders the list that getContacts returned, in place.
        Collections.sort(allContacts, new ContactRowComparator(contactFilter, picker.locale));
        List groups = new ArrayList();
        // Groups are picked after sorting, so they keep the sorted order.
        for (Object chat : allContacts) {
            if (((ChatInfo) chat).isGroup()) {
                groups.add(chat);
            }
        }
        List invites = new ArrayList();
        // Fills invites from the contact store.
        provider.contactStore.loadContacts(invites, 0, true);
        // The host's multi-select flag goes to the task as its forward argument.
        boolean forward = picker.isMultiSelect();
        searchTask = new ContactPickerSearchTask(this, picker.searchQuery, picker.searchTerms, allContacts, new ArrayList(), groups, invites,
                new HashSet(), null, new HashSet(), false, false, false, forward, false, true, false, true, false, false, false,
                ChatInfoCache.getInstance(), provider, contactFilter, picker.locale, new ChatCache(ChatStore.getInstance()), new RecentChats(ChatStore.getInstance()));
        searchTask.task.execute();
    }

    private void onRowClick(AdapterView<?> parent, View view, int position, long id) {
        ListItem item = (ListItem) rows.get(position);
        if (item instanceof InviteRow) {
            return;
        }
        // In multi-select mode a tap only toggles the selection and opens nothing; in single mode
        // only ContactItem rows open a conversation, other rows do nothing.
        if (getPicker().isMultiSelect()) {
            getPicker().toggleSelected(item.getContact());
        } else if (item instanceof ContactItem) {
            startActivity(Conversation.createIntent(getActivity(), item.getContact().getJid()));
        }
    }
}
