package app.ui;

import java.util.List;

/**
 * Loads the stored GIFs of a page through its filter.
 */
public class RecentGifsLoadTask extends GifLoadTask {
    public final RecentGifsSource source;
    public final RecentGifsFilter filter;

    public RecentGifsLoadTask(RecentGifsSource source, RecentGifsFilter filter, GifGridAdapter adapter) {
        super(adapter);
        this.source = source;
        this.filter = filter;
    }

    @Override
    protected List<GifEntry> load() {
        return filter.apply(source.getGifs());
    }
}
