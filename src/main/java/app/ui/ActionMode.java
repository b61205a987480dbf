package app.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * An action mode of the window (the contextual bar over the toolbar), started by {@link #start}
 * and handing its events to an {@link ActionModeCallback}.
 */
public class ActionMode {
    public android.view.ActionMode mode;

    /** Starts the mode on the activity's window; null when the window starts none. */
    public static ActionMode start(Activity activity, final ActionModeCallback callback) {
        final ActionMode actionMode = new ActionMode();
        activity.startActionMode(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                actionMode.mode = mode;
                return callback.onCreateActionMode(actionMode, menu);
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return callback.onPrepareActionMode(actionMode, menu);
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return callback.onActionItemClicked(actionMode, item);
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
                callback.onDestroyActionMode(actionMode);
            }
        });
        return actionMode.mode == null ? null : actionMode;
    }

    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    public void invalidate() {
        mode.invalidate();
    }

    public void finish() {
        mode.finish();
    }
}
