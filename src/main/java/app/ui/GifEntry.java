package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One GIF of the provider: its id and the URL of its media.
 */
public class GifEntry {
    public final String id;
    public final String url;

    public GifEntry(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public static GifEntry fromJson(JSONObject json) throws JSONException {
        return new GifEntry(json.getString("id"), json.getString("url"));
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("url", url);
    }
}
