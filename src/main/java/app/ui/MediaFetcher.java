package app.ui;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Fetches media by URL into a folder. With a server setting, the media is asked of that server
 * (`<server>?url=<url>`), else of the URL itself (http or file).
 */
public class MediaFetcher {
    /** The setting that holds the link media server's URL. */
    public static final String LINK_MEDIA_SERVER_URL = "link_media_server_url";

    public final File dir;
    public final String serverSetting;

    public MediaFetcher(File dir, String serverSetting) {
        this.dir = dir;
        this.serverSetting = serverSetting;
    }

    public File fetch(String url) throws IOException {
        String server = serverSetting == null ? null : KeyValueStore.getInstance().sharedPreferences.getString(serverSetting, null);
        URL source = new URL(server == null ? url : server + "?url=" + URLEncoder.encode(url, "UTF-8"));
        dir.mkdirs();
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        URLConnection connection = source.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
