package app.ui;

import android.content.Context;

/**
 * A gallery cell that, when sorted by forwarding score, marks that it shows the score.
 */
public class ForwardScoreThumbnailView extends MediaThumbView {
    public boolean showForwardingScore;

    public ForwardScoreThumbnailView(Context context) {
        super(context);
    }
}
