/*
 * A TextWatcher that, after each edit, cuts the text back to maxLength characters by deleting the
 * tail. Of the constructor's arguments, only the field and the maximum length are kept.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Watches a text field and keeps its text within the maximum length.
 */
public class EditTextWatcherBase implements TextWatcher {
    public final EditText editText;
    public final int maxLength;

    public EditTextWatcherBase(AppServices appServices, SystemServices systemServices, EphemeralController locale,
                               SharedPreferencesStore preferences, EditText editText, TextView counterView,
                               int maxLength, int minLength, boolean formatEmoji) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Deleting here fires this watcher again, and that second pass finds the text within the
        // limit and stops. For example, with maxLength 10, a paste that reaches 13 characters
        // loses its last 3.
        if (editable.length() > maxLength) {
            editable.delete(maxLength, editable.length());
        }
    }
}
