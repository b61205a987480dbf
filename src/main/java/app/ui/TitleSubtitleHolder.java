package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a title over a subtitle, with a divider below.
 */
public class TitleSubtitleHolder extends PaymentRowHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;

    public TitleSubtitleHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        dividerView = view.findViewById(R.id.divider);
    }
}
