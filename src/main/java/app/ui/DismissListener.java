package app.ui;

import android.view.View;

/** Told when a swipe-dismiss behaviour has dismissed its view. */
public interface DismissListener {
    void onDismiss(View view);
}
