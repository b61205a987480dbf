package app.ui;

import androidx.lifecycle.Observer;

import com.zalbelia.R;

/**
 * Shows the support e-mail address in its row of the partner support screen.
 */
public class EmailObserver implements Observer {
    public final SupportViewModelFactory factory;

    public EmailObserver(SupportViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onChanged(Object value) {
        factory.activity.showRow(R.id.support_email, (String) value);
    }
}
