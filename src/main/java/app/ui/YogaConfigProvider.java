package app.ui;

import com.facebook.yoga.YogaConfig;

/** A container with its own flex-layout config. */
public interface YogaConfigProvider {
    YogaConfig getYogaConfig();
}
