/*
 * Dismisses the preview dialog when the back key is released. onKey returns false in every case,
 * so the key event still goes on to other handlers.
 */
package app.ui;

import android.view.KeyEvent;

public final class DismissOnBackKeyListener implements KeyEventListener {
    public final PreviewDialog dialog;

    public DismissOnBackKeyListener(PreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(int n, KeyEvent event) {
        // Only ACTION_UP passes the check, so one press-and-release dismisses once.
        if (n == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.dialog.dismiss();
        }
        return false;
    }
}
