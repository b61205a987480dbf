/*
 * Exposes two intro pages that already exist as children of the container, returning each by view
 * id instead of inflating a view. The controller's page order decides which id each position maps
 * to.
 */
package app.ui;

import android.view.ViewGroup;

import com.zalbelia.R;

public class EphemeralNuxPagerAdapter extends ViewPagerAdapter {
    public final EphemeralController ephemeralController;

    public EphemeralNuxPagerAdapter(EphemeralController ephemeralController) {
        this.ephemeralController = ephemeralController;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        int i2;
        // In forward order, position 0 maps to page one and position 1 to page two; otherwise the
        // two are swapped.
        if (i == 0) {
            EphemeralController ephemeralController = this.ephemeralController;
            i2 = R.id.ephemeral_nux_page_two;
            if (ephemeralController.isForwardPageOrder()) {
                i2 = R.id.ephemeral_nux_page_one;
            }
        } else if (i == 1) {
            EphemeralController ephemeralController2 = this.ephemeralController;
            i2 = R.id.ephemeral_nux_page_one;
            if (ephemeralController2.isForwardPageOrder()) {
                i2 = R.id.ephemeral_nux_page_two;
            }
        } else {
            // Only positions 0 and 1 exist, matching getCount.
            throw new IllegalStateException("Invalid position");
        }
        return viewGroup.findViewById(i2);
    }
}
