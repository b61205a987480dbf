package app.ui;

import android.text.TextWatcher;

/**
 * A TextWatcher that only hears the text after it changed.
 */
public abstract class TextWatcherBase implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
