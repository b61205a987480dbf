package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.zalbelia.App;

import java.util.Locale;

/**
 * The app's locale and strings helper.
 */
public class EphemeralController {
    private static final EphemeralController INSTANCE = new EphemeralController();

    public static EphemeralController getInstance() {
        return INSTANCE;
    }

    /** The text direction of the current locale. */
    public static class DisplayDirection {
        public final boolean rtl;

        public DisplayDirection(boolean rtl) {
            this.rtl = rtl;
        }
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public DisplayDirection getDisplayDirection() {
        return new DisplayDirection(isRtl());
    }

    public String getString(int resId) {
        return App.instance.getString(resId);
    }
}
