/*
 * Stores each list as a JSON array string under its own key in the "gifs" preferences file.
 * recents() and favorites() each create one shared store on first use. getGifs parses the array
 * into GifEntry objects. add appends one GIF, commits, and then calls each registered observer;
 * FavoriteGifsPage registers this way to hear changes.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.App;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of GIFs kept in SharedPreferences, oldest first: the GIFs sent (recents) or the favourited
 * ones. Observers hear every change.
 */
public class GifStore implements RecentGifsSource {
    /**
     * The field is volatile and is set inside the synchronized getter, so other threads see the
     * one instance once it has been created.
     */
    public static volatile GifStore recents;
    public static volatile GifStore favorites;

    public final SharedPreferences preferences;
    public final String key;
    public final List<FavoriteGifsObserver> observers = new ArrayList<>();

    public GifStore(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public static synchronized GifStore recents() {
        if (recents == null) {
            // Both stores use the same preferences file and differ only in their key.
            recents = new GifStore(App.instance.getSharedPreferences("gifs", Context.MODE_PRIVATE), "recent");
        }
        return recents;
    }

    public static synchronized GifStore favorites() {
        if (favorites == null) {
            favorites = new GifStore(App.instance.getSharedPreferences("gifs", Context.MODE_PRIVATE), "favorite");
        }
        return favorites;
    }

    @Override
    public synchronized List<GifEntry> getGifs() {
        List<GifEntry> gifs = new ArrayList<>();
        try {
            // A missing key reads as an empty array, which gives an empty list.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                gifs.add(GifEntry.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // Stored text that is not an array of objects with id and url is rethrown as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
        return gifs;
    }

    public void add(GifEntry gif) {
        synchronized (this) {
            try {
                JSONArray array = new JSONArray(preferences.getString(key, "[]"));
                // The read, append and write happen under the lock, so two concurrent adds both
                // land; commit writes synchronously. A GIF that is already present is appended
                // again rather than merged.
                preferences.edit().putString(key, array.put(gif.toJson()).toString()).commit();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // Observers run after the lock is released, on the caller's thread, over a copy of the
        // list, so an observer can unregister while being notified.
        for (FavoriteGifsObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    public void register(FavoriteGifsObserver observer) {
        observers.add(observer);
    }

    public void unregister(FavoriteGifsObserver observer) {
        observers.remove(observer);
    }
}
