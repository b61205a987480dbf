package com.whatsapp.util;

import android.view.View;

import app.ui.GifPickerPage;

/**
 * The retry button of a GIF page: loads the page again.
 */
public class GifRetryClickListener implements View.OnClickListener {
    public final GifPickerPage page;

    public GifRetryClickListener(GifPickerPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.reloadResults();
    }
}
