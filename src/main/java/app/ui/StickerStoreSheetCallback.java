package app.ui;

import com.whatsapp.stickers.StickerStoreFragment;

/** The sticker store's sheet: dismissed when hidden, refreshes the featured tab when expanded. */
public class StickerStoreSheetCallback extends SheetCallback {
    public final StickerStoreFragment storeFragment;

    public StickerStoreSheetCallback(StickerStoreFragment storeFragment) {
        this.storeFragment = storeFragment;
    }
}
