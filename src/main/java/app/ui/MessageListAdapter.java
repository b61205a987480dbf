/*
 * Binds a conversation's messages to list rows and reuses the row views the list hands back. Each
 * row shows the message text, with the sender's display name from the contact store above it only
 * when the message has a sender jid.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalbelia.R;

import java.util.List;

/**
 * The message rows of a conversation: the sender's name in a group, then the text.
 */
public class MessageListAdapter extends ArrayAdapter<StoredMessage> {
    public MessageListAdapter(Context context, List<StoredMessage> messages) {
        super(context, R.layout.message_row, messages);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means there is no row to reuse, so one is inflated without attaching it to
        // the parent.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.message_row, parent, false);
        }
        StoredMessage message = getItem(position);
        TextView sender = view.findViewById(R.id.message_sender);
        // Visibility and text are both set on every call, because a reused row may still show the
        // previous message's sender.
        sender.setVisibility(message.senderJid == null ? View.GONE : View.VISIBLE);
        sender.setText(message.senderJid == null ? null : ContactStore.getInstance().getContact(message.senderJid).getDisplayName());
        ((TextView) view.findViewById(R.id.message_text)).setText(message.getText());
        return view;
    }
}
