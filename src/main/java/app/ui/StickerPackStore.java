/*
 * Persists sticker packs as one JSON object string under the "packs" preference, mapping each pack
 * name to an array of its stickers' words. Each write reads, changes and rewrites that whole
 * string, and each read rebuilds StickerPack objects from it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The installed sticker packs, kept in SharedPreferences: each pack's name and its stickers' words.
 */
public class StickerPackStore {
    public static volatile StickerPackStore instance;

    public final SharedPreferences preferences;

    public StickerPackStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized StickerPackStore getInstance() {
        if (instance == null) {
            instance = new StickerPackStore(App.instance.getSharedPreferences("stickers", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public synchronized void addPack(String name, String... stickers) {
        try {
            // A missing preference reads as an empty object. Adding a name that is already stored
            // replaces that pack's words.
            JSONObject packs = new JSONObject(preferences.getString("packs", "{}"));
            packs.put(name, new JSONArray(Arrays.asList(stickers)));
            // commit() writes before it returns, so a getPacks() call right after sees the new
            // pack.
            preferences.edit().putString("packs", packs.toString()).commit();
        } catch (JSONException e) {
            // Stored text that is not valid JSON surfaces as an IllegalStateException, here and in
            // getPacks().
            throw new IllegalStateException(e);
        }
    }

    /** The packs in the order they were added. */
    public synchronized List<StickerPack> getPacks() {
        List<StickerPack> result = new ArrayList<>();
        try {
            JSONObject packs = new JSONObject(preferences.getString("packs", "{}"));
            for (Iterator<String> names = packs.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray array = packs.getJSONArray(name);
                List<String> stickers = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    stickers.add(array.getString(i));
                }
                // Events are not stored, so each rebuilt pack has null events.
                result.add(new StickerPack(name, stickers));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
