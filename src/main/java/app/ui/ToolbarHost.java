package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for the view that takes input.
 */
public class ToolbarHost {
    public final InputMethodManager inputMethodManager;

    public ToolbarHost(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void attach(View view) {
        inputMethodManager.showSoftInput(view, 0);
    }

    public void detach(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
