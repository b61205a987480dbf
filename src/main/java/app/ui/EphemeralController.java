package app.ui;

import android.content.Context;
import android.view.View;

/**
 * The app's locale and strings helper: the texts of the screens and their layout direction.
 */
public class EphemeralController {
    public final Context context;

    public EphemeralController(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public CharSequence getText(int id) {
        return context.getText(id);
    }

    /** Right-to-left for the current locale's script. */
    public boolean isRtl() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
