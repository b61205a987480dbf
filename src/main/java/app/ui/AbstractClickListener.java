package app.ui;

import android.view.View;

/**
 * A click listener whose work is in onClicked.
 */
public abstract class AbstractClickListener implements View.OnClickListener {
    public abstract void onClicked(View view);

    @Override
    public void onClick(View view) {
        onClicked(view);
    }
}
