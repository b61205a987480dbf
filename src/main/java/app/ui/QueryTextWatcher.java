package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher of a search field; subclasses override the callbacks that they need.
 */
public abstract class QueryTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
