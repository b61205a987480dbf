package app.ui;

import android.view.KeyEvent;

/**
 * Hears the key events of a dialog.
 */
public interface KeyEventListener {
    boolean onKey(int keyCode, KeyEvent event);
}
