/*
 * Keeps profile bitmaps in memory by jid. get and put lock on the instance, and get returns null
 * for a jid that was never put.
 */
package app.ui;

import android.graphics.Bitmap;

import com.whatsapp.jid.Jid;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile photos in memory, by jid.
 */
public class PhotoCache {
    public final Map<Jid, Bitmap> photos = new HashMap<>();

    public synchronized Bitmap get(Jid jid) {
        return photos.get(jid);
    }

    public synchronized void put(Jid jid, Bitmap photo) {
        photos.put(jid, photo);
    }
}
