package com.whatsapp.stickers;

import androidx.fragment.app.DialogFragment;

/** The sticker store, a dialog fragment on a sheet, with its featured tab. */
public class StickerStoreFragment extends DialogFragment {
    public StickerStoreFeaturedTabFragment featuredTabFragment;
}
