/*
 * Click handler on the profile screen that opens the change-number overview, using the profile
 * activity as both intent context and launcher.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalbelia.profile.ProfileInfoActivity;
import com.zalbelia.registration.ChangeNumberOverview;

public class ProfileChangeNumberClickListener extends ViewClickListener {
    public final ProfileInfoActivity activity;

    public ProfileChangeNumberClickListener(ProfileInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ChangeNumberOverview.class));
    }
}
