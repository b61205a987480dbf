/*
 * Reads and writes typed settings in a private SharedPreferences file named key_value, where a
 * missing key reads as 0, 0L or false. getInstance builds the one instance on first use from
 * App.instance, so the app object must exist by then.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.App;

/**
 * The app's key-value settings, kept in SharedPreferences.
 */
public class KeyValueStore {
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    public static volatile KeyValueStore instance;

    public final SharedPreferences sharedPreferences;

    public KeyValueStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static KeyValueStore getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore(App.instance.getSharedPreferences("key_value", Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    public void setLong(String key, long value) {
        // apply writes to disk in the background; getLong sees the new value at once.
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** An experiment is on when its value is 1 or more. */
    public boolean isEnabled(String key) {
        // A missing key reads as 0 and counts as off; 1, 2 or 5 all count as on.
        return getInt(key) >= 1;
    }
}
