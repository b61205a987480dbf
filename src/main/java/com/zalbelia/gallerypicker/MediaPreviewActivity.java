package com.zalbelia.gallerypicker;

import app.ui.BaseActivity;

/**
 * The media preview: the image given as the intent's data. Start it with
 * {@code new Intent(context, MediaPreviewActivity.class).setData(imageUri)}.
 */
public class MediaPreviewActivity extends BaseActivity {
}
