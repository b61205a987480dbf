/*
 * Drives the starred messages search from the search box text. On every text change it stores the
 * raw query on the activity, along with the terms parsed using the activity's locale. It then
 * restarts loader 0 with the query in a bundle, with the activity acting as the loader callbacks.
 * Submitting the query does nothing further.
 */
package app.ui;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import com.zalbelia.StarredMessagesActivity;

public class StarredMessagesSearchListener implements QueryTextListener {
    public final StarredMessagesActivity activity;

    public StarredMessagesSearchListener(StarredMessagesActivity starredMessagesActivity) {
        this.activity = starredMessagesActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        StarredMessagesActivity starredMessagesActivity = this.activity;
        starredMessagesActivity.searchQuery = newText;
        starredMessagesActivity.searchTerms = SearchFilter.parseTerms(newText, ((BaseActivity) starredMessagesActivity).locale);
        Bundle bundle = new Bundle();
        bundle.putString("query", newText);
        StarredMessagesActivity starredMessagesActivity2 = this.activity;
        if (starredMessagesActivity2 != null) {
            // restartLoader drops any load already running under id 0 and starts a new one with
            // this bundle.
            LoaderManager.getInstance(starredMessagesActivity2).restartLoader(0, bundle, this.activity);
            return false;
        }
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
