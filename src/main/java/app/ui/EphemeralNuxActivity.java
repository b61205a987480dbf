/*
 * Shows the disappearing-messages intro: onCreate inflates the layout, finds its ViewPager and
 * gives it an EphemeralNuxPagerAdapter.
 */
package app.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.R;

/**
 * The disappearing-messages intro: its two pages in reading order.
 */
public class EphemeralNuxActivity extends BaseActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ephemeral_nux);
        pager = findViewById(R.id.ephemeral_nux_pager);
        // The adapter is built with the locale field from BaseActivity, so the pages follow that
        // locale.
        pager.setAdapter(new EphemeralNuxPagerAdapter(locale));
    }
}
