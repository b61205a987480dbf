/*
 * Sets up the profile layout and attaches click listeners to its change-number and status rows.
 * Four more tap listeners are created with the activity and kept in fields; none of them is
 * attached to a view here.
 */
package com.zalbelia.profile;

import android.os.Bundle;

import com.zalbelia.R;

import app.ui.BaseActivity;
import app.ui.ProfileChangeNumberClickListener;
import app.ui.ProfileInfoTapListener;
import app.ui.ProfileInfoTapListenerB;
import app.ui.ProfileInfoTapListenerC;
import app.ui.ProfileInfoTapListenerD;
import app.ui.ProfileSetStatusClickListener;

/**
 * The user's profile: its rows open change number and set status.
 */
public class ProfileInfoActivity extends BaseActivity {
    public ProfileInfoTapListener tapListener;
    public ProfileInfoTapListenerB tapListenerB;
    public ProfileInfoTapListenerC tapListenerC;
    public ProfileInfoTapListenerD tapListenerD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_info);
        // Each click listener is given the activity so it can start its screen from it.
        findViewById(R.id.profile_change_number).setOnClickListener(new ProfileChangeNumberClickListener(this));
        findViewById(R.id.profile_status).setOnClickListener(new ProfileSetStatusClickListener(this));
        // These are created after the layout is set, so they can find the activity's views.
        tapListener = new ProfileInfoTapListener(this);
        tapListenerB = new ProfileInfoTapListenerB(this);
        tapListenerC = new ProfileInfoTapListenerC(this);
        tapListenerD = new ProfileInfoTapListenerD(this);
    }
}
