package app.ui;

/**
 * A sticker: its id, its image file and its pack.
 */
public class Sticker {
    public String id;
    public String filePath;
    public StickerPack stickerPack;
}
