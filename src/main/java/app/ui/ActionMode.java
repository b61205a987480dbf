package app.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A contextual action mode over a screen, run by the platform's action mode and driven by an
 * ActionModeCallback.
 */
public class ActionMode implements android.view.ActionMode.Callback {
    public final ActionModeCallback callback;
    public android.view.ActionMode mode;

    public ActionMode(ActionModeCallback callback) {
        this.callback = callback;
    }

    /** Starts the mode over the activity; null when the callback declines it. */
    public static ActionMode start(Activity activity, ActionModeCallback callback) {
        ActionMode actionMode = new ActionMode(callback);
        return activity.startActionMode(actionMode) == null ? null : actionMode;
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

    @Override
    public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        this.mode = mode;
        return callback.onCreateActionMode(this, menu);
    }

    @Override
    public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onDestroyActionMode(android.view.ActionMode mode) {
        callback.onDestroyActionMode(this);
    }
}
