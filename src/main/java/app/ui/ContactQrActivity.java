package app.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.PagerSlidingTabStrip;
import com.zalbelia.R;
import com.zalbelia.qrcode.contactqr.ContactQrMyCodeFragment;
import com.zalbelia.qrcode.contactqr.QrScanCodeFragment;

/**
 * The contact QR screen: the user's code and the scanner, as two tabs.
 */
public class ContactQrActivity extends BaseActivity {
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public ContactQrMyCodeFragment myCodeFragment;
    public QrScanCodeFragment qrScanCodeFragment;
    /** The user's code, as the settings hold it; null while none is known. */
    public String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_qr);
        qrCode = KeyValueStore.getInstance().sharedPreferences.getString("contact_qr_code", null);
        tabStrip = findViewById(R.id.tab_strip);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ContactQrPagerAdapter(this, getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    /** Tab 0 shows the user's code, tab 1 the scanner. */
    public int getTabType(int position) {
        return position;
    }

    public static void onScanTabVisible(ContactQrActivity activity) {
        activity.qrScanCodeFragment.startScanning();
    }
}
