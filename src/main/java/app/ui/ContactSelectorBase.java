/*
 * onCreate sets up the parts that all pickers share: the name and photo helpers, a search
 * listener, a permission row, and a horizontal strip backed by selectedContacts. Subclasses fill
 * the list in refreshContacts. toggleSelected edits selectedContacts and then shows the strip only
 * while it holds anything.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that picks contacts: a search field, the contacts, and in multi-select use the strip
 * of the selected ones. Subclasses fill in the contacts.
 */
public abstract class ContactSelectorBase extends BaseActivity {
    public String searchQuery;
    public ArrayList searchTerms;
    public final List selectedContacts = new ArrayList();
    public ContactNames contactNames;
    public ContactBinder contactBinder;
    public RecyclerView selectedStrip;
    public SelectedContactsAdapter selectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_picker);
        // The inherited locale drives both name matching and ContactNames' first-word names.
        contactNames = new ContactNames(new ContactFilter(locale));
        contactBinder = new ContactBinder();
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new PickerSearchListener(this));
        View permissionRow = findViewById(R.id.permission_row);
        // The row is shown only when contact reading is denied. Otherwise it stays as the layout
        // set it.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            permissionRow.setVisibility(View.VISIBLE);
            permissionRow.setOnClickListener(new OpenAppSettingsClickListener(this));
        }
        selectedStrip = findViewById(R.id.selected_items);
        // The selected contacts lie in one horizontal line, in list order.
        selectedStrip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedContactsAdapter(this);
        selectedStrip.setAdapter(selectedAdapter);
        // The top offset is a dimension resource converted to pixels.
        selectedStrip.addItemDecoration(new SelectedContactsSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.selected_contacts_top_offset)));
    }

    public abstract void refreshContacts();

    public int getSelectedContactLayout() {
        return R.layout.selected_contact;
    }

    /** Selects the contact, or deselects it when its jid is selected (a search makes new contacts). */
    public void toggleSelected(ChatInfo chatInfo) {
        // Matching is by jid, not by object, because a new search builds new ChatInfo objects. For
        // example, if A is selected and the user searches again, tapping A's fresh row removes the
        // old entry instead of adding a duplicate.
        if (!selectedContacts.removeIf(selected -> ((ChatInfo) selected).jid.equals(chatInfo.jid))) {
            selectedContacts.add(chatInfo);
        }
        // The strip is hidden when there are no selections.
        selectedStrip.setVisibility(selectedContacts.isEmpty() ? View.GONE : View.VISIBLE);
        // Refreshes the whole strip, because the position of a removed entry is not kept.
        selectedAdapter.notifyDataSetChanged();
    }
}
