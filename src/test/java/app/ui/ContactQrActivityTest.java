/*
 * Launches the contact QR activity from the home menu's QR item with a stored code. It then checks
 * the activity's two tabs and the code shown under the first.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalbelia.R;
import com.zalbelia.contact.picker.ContactPickerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactQrActivityTest {

    @Test
    public void showsTwoTabsWithTheUsersCodeAsTheFirstTabsLink() {
        // Clearing the singleton makes the store reopen its preferences. commit writes the code
        // synchronously, before the activity reads it.
        KeyValueStore.instance = null;
        KeyValueStore.getInstance().sharedPreferences.edit().putString("contact_qr_code", "ABC").commit();
        ContactQrActivity qr = Robolectric.buildActivity(ContactQrActivity.class, ContactPickerTest.fromHomeMenu(R.id.menuitem_contact_qr)).setup().get();
        // Idles the main looper so the posted tab and fragment setup has run.
        ShadowLooper.idleMainLooper();

        assertEquals(2, qr.tabStrip.getChildCount());
        assertEquals("My code", ((TextView) qr.tabStrip.getChildAt(0).findViewById(R.id.tab_title)).getText().toString());
        assertEquals("Scan code", ((TextView) qr.tabStrip.getChildAt(1).findViewById(R.id.tab_title)).getText().toString());
        assertSame(qr.tabStrip.getChildAt(0), ((ContactQrPagerAdapter) qr.viewPager.getAdapter()).getTabView(0));
        assertEquals("ABC", qr.myCodeFragment.qrCode);
        // The contact card text ends with a path built from the stored code.
        assertTrue(qr.myCodeFragment.contactCardView.getText().toString().endsWith("/qr/ABC"));
    }
}
