package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a payment method: its title, subtitle and icon.
 */
public class IconButtonHolder extends PaymentItemHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public IconButtonHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
    }
}
