package app.ui;

/**
 * A sticker pack with the events its stickers offer.
 */
public class StickerPack {
    public StickerEvent[] events;
}
