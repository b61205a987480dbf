package app.ui;

import java.util.List;

/**
 * Where a GIF page's stored GIFs come from.
 */
public interface RecentGifsSource {
    List<GifEntry> getGifs();
}
