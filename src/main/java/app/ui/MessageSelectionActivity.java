package app.ui;

import android.view.ActionMode;

/**
 * A screen whose messages can be selected under an action mode.
 */
public class MessageSelectionActivity extends BaseActivity {
    /** The selected messages; null while none are. */
    public MessageSelection selection;
    /** The action mode over the selection; null while it is not shown. */
    public ActionMode actionMode;
}
