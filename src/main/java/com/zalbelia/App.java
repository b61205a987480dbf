package com.zalbelia;

import android.app.Application;
import android.content.Context;

/**
 * The application. Its context is known before any provider or screen starts, so the app-wide
 * holders build their parts from it.
 */
public class App extends Application {
    public static App instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }
}
