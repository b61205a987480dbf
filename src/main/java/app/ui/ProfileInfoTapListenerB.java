/*
 * Profile info observer that only stores the profile activity; it overrides nothing here.
 */
package app.ui;

import com.zalbelia.profile.ProfileInfoActivity;

public class ProfileInfoTapListenerB extends ProfileInfoObserver {
    public final ProfileInfoActivity activity;

    public ProfileInfoTapListenerB(ProfileInfoActivity activity) {
        this.activity = activity;
    }
}
