/*
 * Profile info observer holding the profile activity, with no overridden behavior here.
 */
package app.ui;

import com.zalbelia.profile.ProfileInfoActivity;

public class ProfileInfoTapListenerC extends ProfileInfoObserver {
    public final ProfileInfoActivity activity;

    public ProfileInfoTapListenerC(ProfileInfoActivity activity) {
        this.activity = activity;
    }
}
