package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.App;

/**
 * The app's preferences and config values, kept in SharedPreferences.
 */
public class KeyValueStore {
    private static KeyValueStore instance;

    public final SharedPreferences sharedPreferences;

    public KeyValueStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static synchronized KeyValueStore getInstance() {
        if (instance == null) {
            instance = new KeyValueStore(App.instance.getSharedPreferences("keyvalue", Context.MODE_PRIVATE));
        }
        return instance;
    }

    /** A config value; 0 (off) while unset. */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }
}
