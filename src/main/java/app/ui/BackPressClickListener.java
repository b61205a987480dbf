/*
 * Click listener that hands any click on its view to the activity's back-press handling, as if the
 * back key were pressed.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.facebook.redex.ViewOnClickEmptyBase;

public final class BackPressClickListener extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final Activity activity;

    public BackPressClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
