package app.ui;

import android.view.View;

/**
 * A click listener whose subclasses handle the click in onClicked.
 */
public abstract class AbstractClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onClicked(view);
    }

    public abstract void onClicked(View view);
}
