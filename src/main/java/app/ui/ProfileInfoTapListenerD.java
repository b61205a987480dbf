/*
 * Another profile info observer that just keeps the profile activity, overriding nothing.
 */
package app.ui;

import com.zalbelia.profile.ProfileInfoActivity;

public class ProfileInfoTapListenerD extends ProfileInfoObserver {
    public final ProfileInfoActivity activity;

    public ProfileInfoTapListenerD(ProfileInfoActivity activity) {
        this.activity = activity;
    }
}
