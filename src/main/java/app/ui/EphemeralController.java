package app.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import java.text.DateFormat;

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

    public String getQuantityString(int id, int count, Object... args) {
        return context.getResources().getQuantityString(id, count, args);
    }

    public String formatString(int id, Object... args) {
        return context.getString(id, args);
    }

    /** The time of day, or the date for an earlier day, in the device's format. */
    public String formatTime(long timestamp) {
        return DateUtils.formatSameDayTime(timestamp, System.currentTimeMillis(), DateFormat.SHORT, DateFormat.SHORT).toString();
    }
}
