/*
 * Click listener that sets the activity's privacyOption control to checked whenever the bound view
 * is tapped.
 */
package app.ui;

import android.view.View;

import com.zalbelia.StatusPrivacyActivity;

public class StatusPrivacyCheckClickListener extends AbstractClickListener {
    public final StatusPrivacyActivity activity;

    public StatusPrivacyCheckClickListener(StatusPrivacyActivity statusPrivacyActivity) {
        this.activity = statusPrivacyActivity;
    }

    @Override
    public void onClicked(View view) {
        this.activity.privacyOption.setChecked(true);
    }
}
