/*
 * Click handler on the profile screen that starts the SetStatus activity through an explicit
 * intent built from the profile activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalbelia.SetStatus;
import com.zalbelia.profile.ProfileInfoActivity;

public class ProfileSetStatusClickListener extends ViewClickListener {
    public final ProfileInfoActivity activity;

    public ProfileSetStatusClickListener(ProfileInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SetStatus.class));
    }
}
