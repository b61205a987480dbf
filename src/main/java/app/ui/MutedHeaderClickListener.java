/*
 * Toggles whether the muted section's updates are hidden, then redraws the header icon and the
 * list to match.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows or hides the muted updates from the muted section's header.
 */
public class MutedHeaderClickListener implements View.OnClickListener {
    public final StatusSectionHeaderAdapter header;
    public final ImageView icon;

    public MutedHeaderClickListener(StatusSectionHeaderAdapter header, ImageView icon) {
        this.header = header;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        // The flag flips first so that updateMutedIcon and refresh both read the new value.
        header.fragment.mutedStatusesHidden = !header.fragment.mutedStatusesHidden;
        header.fragment.updateMutedIcon(icon);
        header.fragment.refresh();
    }
}
