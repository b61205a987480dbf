package app.ui;

/**
 * Loads the favourited GIFs, as the recents task does for the sent ones.
 */
public class FavoriteGifsLoadTask extends RecentGifsLoadTask {
    public FavoriteGifsLoadTask(RecentGifsSource source, RecentGifsFilter filter, GifGridAdapter adapter) {
        super(source, filter, adapter);
    }
}
