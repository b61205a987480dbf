package com.zalbelia.notification;

import android.os.Bundle;

import app.ui.BaseActivity;
import app.ui.ThumbnailSize;

/**
 * The popup that shows a new message over other apps.
 */
public class PopupNotification extends BaseActivity {
    public ThumbnailSize thumbnailSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thumbnailSize = new ThumbnailSize(this);
    }
}
