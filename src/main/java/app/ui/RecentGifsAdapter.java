/*
 * A GifGridAdapter for recently sent GIFs. It passes its list, inflater, image loader, callbacks
 * and size straight to the base class.
 */
package app.ui;

import android.view.LayoutInflater;

import java.util.List;

/**
 * The grid of the GIFs sent before.
 */
public class RecentGifsAdapter extends GifGridAdapter {
    public RecentGifsAdapter(List<GifEntry> items, LayoutInflater inflater, GifImageLoader imageLoader, SearchResultListener callbacks, int size) {
        super(items, inflater, imageLoader, callbacks, size);
    }
}
