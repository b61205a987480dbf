package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A dialog over the media preview that the back key dismisses; its result goes to its listener.
 */
public class PreviewDialog extends android.app.Dialog {
    public DialogResultListener resultListener;
    public final KeyEventListener keyListener = new DismissOnBackKeyListener(this);

    public PreviewDialog(Context context) {
        super(context);
        setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> keyListener.onKey(keyCode, event));
    }
}
