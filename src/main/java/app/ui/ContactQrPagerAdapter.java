/*
 * Supplies the two pages of the contact QR screen: a my-code page and a scan page, with the
 * activity's getTabType deciding which kind sits at each position. As the pager creates each
 * fragment, it stores the fragment back on the activity. It also pushes any QR code the activity
 * already holds into the my-code page. When the scan page is created at the position currently
 * shown, it calls the activity's scan-tab-visible handler. Tab header views are inflated on first
 * request and cached per position, each titled from getPageTitle.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbelia.PagerSlidingTabStrip;
import com.zalbelia.R;
import com.zalbelia.qrcode.contactqr.ContactQrContactCardView;
import com.zalbelia.qrcode.contactqr.ContactQrMyCodeFragment;
import com.zalbelia.qrcode.contactqr.QrScanCodeFragment;

import java.util.Objects;

public class ContactQrPagerAdapter extends FragmentPagerAdapter implements TabViewProvider {
    public final ContactQrActivity activity;
    /**
     * Holds one cached header per page, sized to match getCount's 2; a position outside 0..1
     * throws on access.
     */
    public final TabViewHolder[] tabViews = new TabViewHolder[2];

    public ContactQrPagerAdapter(ContactQrActivity contactQrActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = contactQrActivity;
    }

    @Override
    public View getTabView(int i) {
        // Each header is inflated only once, so its title text is set only on the first request
        // for that position.
        if (this.tabViews[i] == null) {
            PagerSlidingTabStrip pagerSlidingTabStrip = this.activity.tabStrip;
            View inflate = LayoutInflater.from(pagerSlidingTabStrip.getContext()).inflate(R.layout.qr_tab, pagerSlidingTabStrip, false);
            TabViewHolder tabViewHolder = new TabViewHolder(inflate);
            CharSequence pageTitle = getPageTitle(i);
            Objects.requireNonNull(pageTitle);
            tabViewHolder.textView.setText(pageTitle);
            this.tabViews[i] = tabViewHolder;
        }
        return this.tabViews[i].view;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The fragment comes from super, which may return one the fragment manager already holds
        // instead of calling getItem; the activity's references are refreshed from that fragment
        // each time.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        int tabType = this.activity.getTabType(i);
        if (tabType == 0) {
            ContactQrMyCodeFragment myCodeFragment = (ContactQrMyCodeFragment) fragment;
            this.activity.myCodeFragment = myCodeFragment;
            String str = this.activity.qrCode;
            // With no code yet, the fragment is left as is. The card view may not exist yet, in
            // which case only the field is set and the view is not touched.
            if (str != null) {
                myCodeFragment.qrCode = str;
                ContactQrContactCardView contactCardView = myCodeFragment.contactCardView;
                if (contactCardView != null) {
                    contactCardView.setQrCode("https://wa.me/qr/" + str);
                }
            }
        } else if (tabType == 1) {
            this.activity.qrScanCodeFragment = (QrScanCodeFragment) fragment;
            // The visibility handler runs only when the scan page is the one currently selected,
            // not when it is pre-created as a neighbour.
            if (i == this.activity.viewPager.getCurrentItem()) {
                ContactQrActivity.onScanTabVisible(this.activity);
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        // Any tab type other than 0 produces a scan fragment.
        return this.activity.getTabType(i) == 0 ? new ContactQrMyCodeFragment() : new QrScanCodeFragment();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.activity.getString(this.activity.getTabType(i) == 0 ? R.string.contact_qr_my_code : R.string.contact_qr_scan_code);
    }
}
