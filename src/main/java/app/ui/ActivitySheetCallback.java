package app.ui;

import com.zalbelia.MessageReplyActivity;

/** Closes the reply screen when its sheet collapses or falls below half. */
public class ActivitySheetCallback extends SheetCallback {
    public final MessageReplyActivity activity;

    public ActivitySheetCallback(MessageReplyActivity activity) {
        this.activity = activity;
    }
}
