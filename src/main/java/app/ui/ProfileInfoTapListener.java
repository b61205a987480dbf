/*
 * Holds a reference to the profile info activity and adds no behavior to its base.
 */
package app.ui;

import com.zalbelia.profile.ProfileInfoActivity;

public class ProfileInfoTapListener extends BaseViewHolder {
    public final ProfileInfoActivity activity;

    public ProfileInfoTapListener(ProfileInfoActivity activity) {
        this.activity = activity;
    }
}
