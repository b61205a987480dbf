package com.zalbelia.conversation;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The attachment content of a conversation row; its spacer (AttachmentMeasureView) measures
 * baseHeight plus its own extra.
 */
public class ConversationAttachmentContentView extends FrameLayout {
    public int baseHeight;

    public ConversationAttachmentContentView(Context context) {
        super(context);
    }
}
