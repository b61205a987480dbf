package app.ui;

import java.util.List;

/**
 * A sticker pack: its name and the words of its stickers.
 */
public class StickerPack {
    public final String name;
    public final List<String> stickers;

    public StickerPack(String name, List<String> stickers) {
        this.name = name;
        this.stickers = stickers;
    }
}
