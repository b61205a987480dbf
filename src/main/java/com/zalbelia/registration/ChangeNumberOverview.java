package com.zalbelia.registration;

import app.ui.BaseActivity;

/**
 * The change-number screen, opened from the profile.
 */
public class ChangeNumberOverview extends BaseActivity {
}
