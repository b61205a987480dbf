package app.ui;

import android.view.Menu;
import android.view.MenuItem;

/**
 * What an action mode does: builds its menu, updates it, acts on its items, and cleans up.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode actionMode, Menu menu);

    boolean onPrepareActionMode(ActionMode actionMode, Menu menu);

    boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem);

    void onDestroyActionMode(ActionMode actionMode);
}
