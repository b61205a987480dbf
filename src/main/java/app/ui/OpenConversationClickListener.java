/*
 * Opens the conversation screen for a stored message's chat on click. The message's row id goes
 * under the "row_id" extra and its key goes through AppUtils.putMessageKey.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalbelia.Conversation;

public class OpenConversationClickListener extends AbstractClickListener {
    public final MessageRowHolder holder;
    public final StoredMessage message;

    public OpenConversationClickListener(MessageRowHolder rowHolder, StoredMessage storedMessage) {
        this.holder = rowHolder;
        this.message = storedMessage;
    }

    @Override
    public void onClicked(View view) {
        long rowId = this.message.rowId;
        Intent intent = Conversation.createIntent(this.holder.activity, this.message.key.remoteJid);
        intent.putExtra("row_id", rowId);
        AppUtils.putMessageKey(intent, this.message.key);
        this.holder.activity.startActivity(intent);
    }
}
