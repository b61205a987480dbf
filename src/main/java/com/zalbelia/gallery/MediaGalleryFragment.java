/*
 * Gives the grid page its chat and its cursor. newInstance stores the raw JID string in the
 * arguments, and createMediaCursor turns it back into a chat key, choosing the plain adapter for
 * an empty term list and the filtered adapter otherwise.
 */
package com.zalbelia.gallery;

import android.os.Bundle;

import com.whatsapp.jid.Jid;

import java.util.ArrayList;

import app.ui.ChatKey;
import app.ui.ContactStore;
import app.ui.CursorOptions;
import app.ui.FilteredMediaCursorAdapter;
import app.ui.KeyValueStore;
import app.ui.MediaCursor;
import app.ui.MediaCursorAdapter;
import app.ui.MediaMessageStore;

/**
 * The gallery page of one chat's media messages.
 */
public class MediaGalleryFragment extends MediaGalleryFragmentBase {
    public static MediaGalleryFragment newInstance(String jid) {
        MediaGalleryFragment fragment = new MediaGalleryFragment();
        Bundle args = new Bundle();
        args.putString(MediaGalleryActivity.EXTRA_JID, jid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MediaCursor createMediaCursor(ArrayList terms) {
        // The parsed JID is cast to ChatKey, so the argument must name a chat.
        ChatKey chat = (ChatKey) Jid.get(getArguments().getString(MediaGalleryActivity.EXTRA_JID));
        MediaCursorAdapter cursor = terms.isEmpty()
                ? new MediaCursorAdapter(KeyValueStore.getInstance(), ContactStore.getInstance(), MediaMessageStore.getInstance(), new CursorOptions(), chat)
                : new FilteredMediaCursorAdapter(KeyValueStore.getInstance(), ContactStore.getInstance(), MediaMessageStore.getInstance(), new CursorOptions(), chat, terms);
        // Prepared before it is returned, because setMediaCursor reads its count and items at
        // once.
        cursor.ensureCursor();
        return cursor;
    }
}
