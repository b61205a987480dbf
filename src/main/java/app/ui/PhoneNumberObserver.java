package app.ui;

import androidx.lifecycle.Observer;

import com.zalbelia.R;

/**
 * Shows the support phone number in its row of the partner support screen.
 */
public class PhoneNumberObserver implements Observer {
    public final SupportViewModelFactory factory;

    public PhoneNumberObserver(SupportViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onChanged(Object value) {
        factory.activity.showRow(R.id.support_phone, (String) value);
    }
}
