/*
 * Loads a phone address-book contact's photo through the content resolver and puts it into an
 * image view. When the contact has no photo, or the photo can't be read or decoded, the view keeps
 * whatever image it already had. All the work runs on the calling thread.
 */
package app.ui;

import android.content.ContentUris;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an address-book contact's photo, when it has one.
 */
public class PhoneContactPhotoLoader {
    public final ContentResolver resolver;

    public PhoneContactPhotoLoader(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public void loadPhoto(PhoneContactRow row, ImageView view) {
        // The contact URI is built from row.contactId. Try-with-resources closes the stream, and a
        // null stream (no photo) simply falls through with no change.
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, row.contactId))) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } catch (IOException | RuntimeException e) {
            com.whatsapp.util.Log.w("contact photo not loaded: " + row.contactId);
        }
    }
}
