package app.ui;

import androidx.lifecycle.Observer;

import com.zalbelia.R;

/**
 * Shows the support link in its row of the partner support screen.
 */
public class SupportUrlObserver implements Observer {
    public final SupportViewModelFactory factory;

    public SupportUrlObserver(SupportViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onChanged(Object value) {
        factory.activity.showRow(R.id.support_link, ((UrlInfo) value).url);
    }
}
