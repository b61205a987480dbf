package app.ui;

import java.util.List;

/**
 * A sticker pack: its name, the words of its stickers and the events its stickers offer.
 */
public class StickerPack {
    public final String name;
    public final List<String> stickers;
    public StickerEvent[] events;

    public StickerPack(String name, List<String> stickers) {
        this.name = name;
        this.stickers = stickers;
    }
}
