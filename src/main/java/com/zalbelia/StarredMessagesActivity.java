/*
 * Lists starred messages in a ListView fed by a loader: onCreate starts loader 0, whose
 * StarredLoader asks the message store for starred messages for searchTerms and delivers them as
 * soon as loading starts. onLoadFinished replaces the adapter's contents. The search view's
 * listener gets this activity, and a row tap runs a conversation-opening listener for that row's
 * message.
 */
package com.zalbelia;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.EphemeralController;
import app.ui.MessageListAdapter;
import app.ui.MessageRowHolder;
import app.ui.MessageStore;
import app.ui.OpenConversationClickListener;
import app.ui.StarredMessagesActivityHolder;
import app.ui.StarredMessagesActivityRef;
import app.ui.StarredMessagesSearchListener;
import app.ui.StoredMessage;

/**
 * The starred messages of all chats, narrowed by the search; a tap opens the chat at the message.
 */
public class StarredMessagesActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<List<StoredMessage>> {
    public String searchQuery;
    /**
     * The loader holds this list object itself, not a copy, so terms added to or removed from it
     * reach the next load; assigning a new list here would not.
     */
    public List searchTerms = new ArrayList();
    public MessageListAdapter adapter;
    public StarredMessagesActivityHolder holder;
    public StarredMessagesActivityRef ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starred_messages);
        holder = new StarredMessagesActivityHolder(this);
        ref = new StarredMessagesActivityRef(this);
        // Starts empty; rows arrive only through onLoadFinished.
        adapter = new MessageListAdapter(this, new ArrayList<>());
        ListView list = findViewById(R.id.starred_list);
        list.setAdapter(adapter);
        MessageRowHolder rowHolder = new MessageRowHolder(this);
        // A new listener is made on each tap with the tapped message and run at once on the tapped
        // view.
        list.setOnItemClickListener((parent, view, position, id) ->
                new OpenConversationClickListener(rowHolder, adapter.getItem(position)).onClick(view));
        ((SearchView) findViewById(R.id.starred_search)).setOnQueryTextListener(new StarredMessagesSearchListener(this));
        // Id 0 and null args, which onCreateLoader ignores; if a loader with this id already
        // exists, initLoader reuses it instead of creating a new one.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public Loader<List<StoredMessage>> onCreateLoader(int id, Bundle args) {
        return new StarredLoader(this, searchTerms, locale);
    }

    @Override
    public void onLoadFinished(Loader<List<StoredMessage>> loader, List<StoredMessage> messages) {
        // Clear before add, so each load replaces the rows rather than appending to them.
        adapter.clear();
        adapter.addAll(messages);
    }

    @Override
    public void onLoaderReset(Loader<List<StoredMessage>> loader) {
        // Drops the rows of a loader that is being discarded.
        adapter.clear();
    }

    /** Reads the starred messages that hold the terms, each time it starts. */
    static class StarredLoader extends Loader<List<StoredMessage>> {
        final List terms;
        final EphemeralController locale;

        StarredLoader(Context context, List terms, EphemeralController locale) {
            super(context);
            this.terms = terms;
            this.locale = locale;
        }

        @Override
        protected void onStartLoading() {
            // The store is queried right here, with no background work, and the result is
            // delivered at once, so onLoadFinished follows from the same start.
            deliverResult(MessageStore.getInstance().getStarredMessages(terms, locale));
        }
    }
}
