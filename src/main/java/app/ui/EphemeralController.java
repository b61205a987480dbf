package app.ui;

import android.content.Context;

import java.util.Locale;

/**
 * The app's locale and its strings.
 */
public class EphemeralController {
    public final Context context;

    public EphemeralController(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    /** The plural for the count, with the count as its argument. */
    public String getPluralString(int id, long count) {
        return context.getResources().getQuantityString(id, (int) count, count);
    }

    public String getPluralStringWithArgs(int id, long count, Object... args) {
        return context.getResources().getQuantityString(id, (int) count, args);
    }

    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
