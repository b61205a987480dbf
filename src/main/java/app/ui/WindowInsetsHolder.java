package app.ui;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window insets handed to an InsetsListener.
 */
public class WindowInsetsHolder extends WindowInsetsCompat {
    public WindowInsetsHolder(WindowInsetsCompat insets) {
        super(insets);
    }
}
