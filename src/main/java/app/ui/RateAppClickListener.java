/*
 * Passes a click to AppUtils.openStorePage, using the fragment's activity both as the context and
 * as the source of the package name.
 */
package app.ui;

import android.view.View;

import com.zalbelia.StatusesFragment;

/**
 * Opens the store page for the app's package.
 */
public class RateAppClickListener extends AbstractClickListener {
    public final StatusesFragment fragment;

    public RateAppClickListener(StatusesFragment statusesFragment) {
        this.fragment = statusesFragment;
    }

    @Override
    public void onClicked(View view) {
        AppUtils.openStorePage(this.fragment.obtainActivity(), this.fragment.obtainActivity().getPackageName());
    }
}
