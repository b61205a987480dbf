/*
 * A view whose measured height follows an attachment view's base height plus an adjustable extra,
 * with its width fixed at one pixel.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.zalbelia.conversation.ConversationAttachmentContentView;

public class AttachmentMeasureView extends View {
    public final ConversationAttachmentContentView attachmentView;
    public int extraHeight;

    public AttachmentMeasureView(final ConversationAttachmentContentView attachmentView, final Context context) {
        super(context);
        this.attachmentView = attachmentView;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Both measure specs are ignored; for example, extraHeight 20 and baseHeight 100 measure
        // as 1 by 120.
        this.setMeasuredDimension(1, this.extraHeight + this.attachmentView.baseHeight);
    }
}
