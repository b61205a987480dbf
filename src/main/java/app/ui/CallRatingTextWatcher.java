/*
 * Watches the call rating comment box: the base watcher handles each edit first, then the activity
 * is told that the comment changed.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;

import com.zalbelia.CallRatingActivity;

public class CallRatingTextWatcher extends EditTextWatcherBase {
    public final CallRatingActivity activity;

    public CallRatingTextWatcher(CallRatingActivity activity, AppServices appServices, SystemServices systemServices,
                                 EphemeralController ephemeralController, SharedPreferencesStore preferences, EditText editText) {
        // The services and edit text pass through to the base watcher, with null, 1024, 0 and
        // false for its remaining parameters.
        super(appServices, systemServices, ephemeralController, preferences, editText, null, 1024, 0, false);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        this.activity.onCommentTextChanged();
    }
}
