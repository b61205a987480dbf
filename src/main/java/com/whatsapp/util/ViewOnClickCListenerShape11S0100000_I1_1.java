package com.whatsapp.util;

import android.view.View;

import app.ui.GifPickerPage;

/**
 * The retry button of a GIF page: loads the page again.
 */
public class ViewOnClickCListenerShape11S0100000_I1_1 implements View.OnClickListener {
    public final GifPickerPage page;

    public ViewOnClickCListenerShape11S0100000_I1_1(GifPickerPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.reloadResults();
    }
}
