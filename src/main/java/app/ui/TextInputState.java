/*
 * Holds a text watcher and a string, but returns EmptyTextProvider for its text.
 */
package app.ui;

import android.text.TextWatcher;

public class TextInputState implements TextHolder {
    public TextWatcher textWatcher;
    public String text;

    @Override
    public TextProvider getTextProvider() {
        return EmptyTextProvider.INSTANCE;
    }
}
