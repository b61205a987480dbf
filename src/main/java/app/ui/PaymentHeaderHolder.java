/*
 * Looks up a payment header row's views once, when the holder is created, so that binding can set
 * them directly.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;
import com.zalbelia.TextEmojiLabel;

/**
 * Header of a payment: its badge, subtitles and detail line.
 */
public class PaymentHeaderHolder extends PaymentItemHolder {
    public final View rootView;
    public final TextView badgeView;
    public final TextView subtitleView;
    public final TextView secondarySubtitleView;
    public final TextEmojiLabel detailView;

    public PaymentHeaderHolder(View view) {
        // The adapter builds this holder for view type 101 from payment_header_row, whose ids must
        // match these lookups; findViewById gives null for any id the layout lacks.
        super(view);
        rootView = view;
        badgeView = view.findViewById(R.id.badge);
        subtitleView = view.findViewById(R.id.subtitle);
        secondarySubtitleView = view.findViewById(R.id.secondary_subtitle);
        detailView = view.findViewById(R.id.detail);
    }
}
