/*
 * Lets the user pick numbers from the device's contacts. onCreate wires the search view, a
 * horizontal strip of picked entries and a ListView, then loads numbers only when READ_CONTACTS is
 * granted, showing a permission row otherwise. refreshContacts queries the phone table sorted by
 * display name and keeps rows matching searchTerms, filling rows and the adapter's labels side by
 * side so their positions line up. A tap toggles the row in selectedContacts, and the strip is
 * shown only while something is picked.
 */
package com.zalbelia.contact.picker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import app.ui.ContactPhotos;
import app.ui.PhoneContactPhotoLoader;
import app.ui.PhoneContactRow;
import app.ui.PhoneContactsPermissionClickListener;
import app.ui.PhoneContactsSearchListener;
import app.ui.PhoneContactsSelectedAdapter;
import app.ui.SearchFilter;
import app.ui.SelectedContactsSpacingDecoration;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks numbers from the phone's address book; the picked ones show in the selected strip.
 */
public class PhoneContactsSelector extends BaseActivity {
    public String searchQuery;
    /**
     * Matched against both the name and the number of each phone row.
     */
    public ArrayList searchTerms;
    /**
     * Holds PhoneContactRow objects, which may come from earlier queries than the rows now listed.
     */
    public final List selectedContacts = new ArrayList();
    /**
     * Parallel to listAdapter: entry i of one belongs to entry i of the other.
     */
    public final List rows = new ArrayList();
    public ContactPhotos contactPhotos;
    public PhoneContactPhotoLoader photoLoader;
    public RecyclerView selectedStrip;
    public PhoneContactsSelectedAdapter selectedAdapter;
    public ArrayAdapter<String> listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_picker);
        contactPhotos = new ContactPhotos();
        photoLoader = new PhoneContactPhotoLoader(getContentResolver());
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new PhoneContactsSearchListener(this));
        selectedStrip = findViewById(R.id.selected_items);
        selectedStrip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new PhoneContactsSelectedAdapter(this);
        selectedStrip.setAdapter(selectedAdapter);
        selectedStrip.addItemDecoration(new SelectedContactsSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.selected_contacts_top_offset)));
        ListView list = (ListView) getLayoutInflater().inflate(R.layout.contact_picker_list, (ViewGroup) findViewById(R.id.picker_fragment), false);
        ((ViewGroup) findViewById(R.id.picker_fragment)).addView(list);
        listAdapter = new ArrayAdapter<>(this, R.layout.picker_row);
        list.setAdapter(listAdapter);
        // The tap position indexes rows, which is valid because refreshContacts fills rows and the
        // adapter together.
        list.setOnItemClickListener((parent, view, position, id) -> toggleSelected((PhoneContactRow) rows.get(position)));
        // Without the permission, onCreate returns before loading anything, so the list stays
        // empty and the permission row's listener takes over.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            View permissionRow = findViewById(R.id.permission_row);
            permissionRow.setVisibility(View.VISIBLE);
            permissionRow.setOnClickListener(new PhoneContactsPermissionClickListener(this));
            return;
        }
        refreshContacts(this);
    }

    /** Lists the address book's numbers that match the search terms. */
    public static void refreshContacts(PhoneContactsSelector selector) {
        // Both are cleared together to keep them parallel.
        selector.rows.clear();
        selector.listAdapter.clear();
        // try-with-resources closes the cursor; the projection's order of contact id, name and
        // number is what getLong(0), getString(1) and getString(2) read.
        try (Cursor cursor = selector.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            // A null cursor ends the loop at once and leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                PhoneContactRow row = new PhoneContactRow(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
                // A row is kept when either its name or its number matches the terms.
                if (SearchFilter.matches(row.name, selector.searchTerms, selector.locale) || SearchFilter.matches(row.phone, selector.searchTerms, selector.locale)) {
                    selector.rows.add(row);
                    // A row with an empty name is labelled by its number.
                    selector.listAdapter.add(TextUtils.isEmpty(row.name) ? row.phone : row.name);
                }
            }
        }
    }

    /** Selects the row, or deselects it when its contact's number is selected (a search makes new rows). */
    public void toggleSelected(PhoneContactRow row) {
        // Equality is by contact id and number, not by object: picking id 7 with number 555 adds
        // it, and after a new search the fresh row with id 7 and 555 removes the earlier entry.
        // TextUtils.equals also treats two null numbers as equal.
        if (!selectedContacts.removeIf(selected -> ((PhoneContactRow) selected).contactId == row.contactId
                && TextUtils.equals(((PhoneContactRow) selected).phone, row.phone))) {
            selectedContacts.add(row);
        }
        // The strip is hidden while nothing is selected.
        selectedStrip.setVisibility(selectedContacts.isEmpty() ? View.GONE : View.VISIBLE);
        selectedAdapter.notifyDataSetChanged();
    }
}
