package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a title with an optional detail line.
 */
public class LabelTitleHolder extends PaymentItemHolder {
    public final TextView titleView;
    public final TextView detailView;

    public LabelTitleHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        detailView = view.findViewById(R.id.detail);
    }
}
