/*
 * Runs one blocking search. It reads the provider URL from KeyValueStore's preferences, appends
 * the URL-encoded query, reads the whole body as UTF-8, and parses each entry of "results" into a
 * GifEntry. Network and JSON errors propagate to the caller; GifLoadTask, for example, turns them
 * into a null failure result.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the GIF provider for the GIFs of a query: `<provider url>?q=<query>` answers
 * `{"results": [{"id": ..., "url": ...}, ...]}`.
 */
public class GifProviderClient {
    /** The setting that holds the provider's search URL. */
    public static final String PROVIDER_URL = "gif_provider_url";

    public List<GifEntry> search(String query) throws Exception {
        String base = KeyValueStore.getInstance().sharedPreferences.getString(PROVIDER_URL, "");
        // For example, the query "cats dogs" is appended as ?q=cats+dogs.
        URLConnection connection = new URL(base + "?q=" + URLEncoder.encode(query, "UTF-8")).openConnection();
        // Ten-second limits, in milliseconds, for connecting and for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray results = new JSONObject(body).getJSONArray("results");
        List<GifEntry> gifs = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            // A result without an id or url throws JSONException and fails the whole search.
            gifs.add(GifEntry.fromJson(results.getJSONObject(i)));
        }
        return gifs;
    }
}
