package app.ui;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The callbacks of an action mode, called by {@link ActionMode}.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode actionMode, Menu menu);

    boolean onPrepareActionMode(ActionMode actionMode, Menu menu);

    boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem);

    void onDestroyActionMode(ActionMode actionMode);
}
