package com.zalbelia;

import app.ui.BaseActivity;

/**
 * The set-status screen, opened from the profile.
 */
public class SetStatus extends BaseActivity {
}
