package app.ui;

/**
 * An event that a sticker pack offers with its stickers (the doodle side of the result events).
 */
public class StickerEvent {
}
