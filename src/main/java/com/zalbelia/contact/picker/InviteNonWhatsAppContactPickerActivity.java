/*
 * Builds the invite screen in onCreate, placing a ListView and a state text view into
 * picker_fragment and routing everything else through the view model's LiveData. A tap sets
 * selection to the row's contact, the selection observer turns it into an SMS intent set on event,
 * and the event observer starts that intent. The listItems observer fills the adapter with header
 * titles or contact names, the listState observer picks the state text, and the search view hands
 * queries to an InviteSearchListener. All observers are attached before onCreate seeds listState
 * and the first search terms.
 */
package com.zalbelia.contact.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.ChatInfo;
import app.ui.ContactFilter;
import app.ui.ContactInfoProvider;
import app.ui.InviteNonWhatsAppViewModel;
import app.ui.InviteSearchListener;
import app.ui.ListItem;
import app.ui.LoaderBinder;
import app.ui.SearchFilter;
import app.ui.SectionHeaderItem;

import com.zalbelia.R;

import java.util.List;

/**
 * Lists the phone's contacts that are not on the app, to invite them; the search narrows the list. A
 * tap selects a contact, whose invite goes out as an SMS.
 */
public class InviteNonWhatsAppContactPickerActivity extends BaseActivity {
    public InviteNonWhatsAppViewModel viewModel;
    public ArrayAdapter<String> listAdapter;
    public TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_picker);
        ContactFilter contactFilter = new ContactFilter(locale);
        viewModel = new InviteNonWhatsAppViewModel(ContactInfoProvider.getInstance(), locale, contactFilter, new LoaderBinder());
        ViewGroup content = findViewById(R.id.picker_fragment);
        ListView list = (ListView) getLayoutInflater().inflate(R.layout.contact_picker_list, content, false);
        content.addView(list);
        stateView = (TextView) getLayoutInflater().inflate(R.layout.picker_row, content, false);
        content.addView(stateView);
        listAdapter = new ArrayAdapter<>(this, R.layout.picker_row);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes listItems directly, which lines up because the listItems
            // observer adds exactly one string per item, in order.
            ChatInfo contact = ((ListItem) ((List) viewModel.listItems.getValue()).get(position)).getContact();
            // Rows without a contact do nothing when tapped.
            if (contact != null) {
                viewModel.selection.setValue(contact);
            }
        });
        // The contact's jid user part becomes the recipient of an smsto URI, and the invite text
        // goes in as sms_body.
        viewModel.selection.observe(this, contact -> viewModel.event.setValue(new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("smsto", ((ChatInfo) contact).jid.user, null)).putExtra("sms_body", getString(R.string.invite_sms_text))));
        viewModel.event.observe(this, intent -> startActivity((Intent) intent));
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new InviteSearchListener(this));
        viewModel.listItems.observe(this, items -> {
            listAdapter.clear();
            for (Object item : (List) items) {
                ListItem row = (ListItem) item;
                listAdapter.add(row instanceof SectionHeaderItem ? ((SectionHeaderItem) row).title : contactFilter.getDisplayName(row.getContact()));
            }
        });
        viewModel.listState.observe(this, state -> {
            int value = (Integer) state;
            // State 2 hides the text; otherwise 0 shows the loading text, 1 the no-contacts text
            // and any other value the no-results text.
            stateView.setVisibility(value == 2 ? View.GONE : View.VISIBLE);
            stateView.setText(value == 0 ? R.string.invite_loading : value == 1 ? R.string.invite_no_contacts : R.string.invite_no_results);
        });
        // Starts in the loading state; the terms are then seeded from a null query once every
        // observer is in place.
        viewModel.listState.setValue(0);
        viewModel.searchTerms.setValue(SearchFilter.parseTerms(null, locale));
    }
}
