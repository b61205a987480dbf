package app.ui;

import android.content.Context;

import com.zalbelia.App;

import java.util.Locale;

/**
 * The app's locale and strings helper.
 */
public class EphemeralController {
    private static EphemeralController instance;

    public final Context context;

    public EphemeralController(Context context) {
        this.context = context;
    }

    public static synchronized EphemeralController getInstance() {
        if (instance == null) {
            instance = new EphemeralController(App.instance);
        }
        return instance;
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
}
