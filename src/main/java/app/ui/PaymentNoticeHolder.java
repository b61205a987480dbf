/*
 * Caches the views of a payments notice row, which the adapter builds for view type 300 from
 * payment_notice_row.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a payments notice: image, title, subtitle, warning and action.
 */
public class PaymentNoticeHolder extends PaymentRowHolder {
    public final ImageView iconImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View warningContainer;
    public final Button actionButton;

    public PaymentNoticeHolder(View view) {
        // Each lookup returns null if payment_notice_row has no view with that id, so the layout
        // and these ids must stay in step.
        super(view);
        iconImage = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        warningContainer = view.findViewById(R.id.warning_container);
        actionButton = view.findViewById(R.id.button);
    }
}
