package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * The app's locale and its strings.
 */
public class EphemeralController {
    public final Context context;

    public EphemeralController(Context context) {
        this.context = context;
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(context.getResources().getConfiguration().getLocales().get(0))
                == View.LAYOUT_DIRECTION_RTL;
    }
}
