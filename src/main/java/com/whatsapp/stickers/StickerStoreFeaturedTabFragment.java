package com.whatsapp.stickers;

import androidx.fragment.app.Fragment;

/** The sticker store's featured tab; a refresh asked while the sheet was down waits for it to rise. */
public abstract class StickerStoreFeaturedTabFragment extends Fragment {
    public boolean refreshPending;

    /** Loads the featured packs again. */
    public abstract void refresh();
}
