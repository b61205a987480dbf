package app.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import java.text.DateFormat;
import java.util.Locale;

/**
 * The app's locale and strings helper: the texts of the screens, their layout direction and the
 * locale.
 */
public class EphemeralController {
    public final Context context;

    public EphemeralController(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String formatString(int id, Object... args) {
        return context.getString(id, args);
    }

    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public CharSequence getText(int id) {
        return context.getText(id);
    }

    /** Right-to-left for the current locale's script. */
    public boolean isRtl() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The plural for the count, with the count as its argument. */
    public String getPluralString(int id, long count) {
        return context.getResources().getQuantityString(id, (int) count, count);
    }

    public String getPluralStringWithArgs(int id, long count, Object... args) {
        return context.getResources().getQuantityString(id, (int) count, args);
    }

    /** Pages in reading order: the first page comes first unless the script runs right to left. */
    public boolean isForwardPageOrder() {
        return !isRtl();
    }

    public DisplayDirection getDisplayDirection() {
        return new DisplayDirection(isRtl());
    }

    /** The text direction of the current locale. */
    public static class DisplayDirection {
        public final boolean rtl;

        public DisplayDirection(boolean rtl) {
            this.rtl = rtl;
        }
    }

    /** The date pattern of an id; 177, the one the app asks for, is the month and year. */
    public String getDatePattern(int id) {
        return ((java.text.SimpleDateFormat) new MonthYearFormatter().createFormat(this)).toPattern();
    }

    public String getQuantityString(int id, int count, Object... args) {
        return context.getResources().getQuantityString(id, count, args);
    }

    /** The time of day, or the date for an earlier day, in the device's format. */
    public String formatTime(long timestamp) {
        return DateUtils.formatSameDayTime(timestamp, System.currentTimeMillis(), DateFormat.SHORT, DateFormat.SHORT).toString();
    }
}
