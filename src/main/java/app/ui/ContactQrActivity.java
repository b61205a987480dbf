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

    /** Once the code tab's card exists, the adapter binds tab 0 again, which puts the code's link on it. */
    public void bindCodeTab() {
        ContactQrPagerAdapter adapter = (ContactQrPagerAdapter) viewPager.getAdapter();
        adapter.startUpdate(viewPager);
        adapter.instantiateItem(viewPager, 0);
        adapter.finishUpdate(viewPager);
    }

    /** Tab 0 shows the user's code, tab 1 the scanner. */
    public int getTabType(int position) {
        return position;
    }

    public static void onScanTabVisible(ContactQrActivity activity) {
        activity.qrScanCodeFragment.startScanning();
    }
}
