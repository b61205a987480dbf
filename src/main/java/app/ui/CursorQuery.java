package app.ui;

/**
 * What a device media cursor lists: everything when unfiltered, else the media types in mediaMask
 * (1 images, 2 videos, 4 GIFs) of one bucket (null for all), in sortMode's order (2 newest first).
 */
public class CursorQuery {
    public boolean unfiltered;
    public int filterType;
    public int mediaMask;
    public int sortMode;
    public String bucketId;
}
