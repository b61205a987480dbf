/*
 * Feeds the chats list. refresh rebuilds rows from the fragment's chat state store, for the
 * archived or non-archived set as showArchived says, pairing each state with its info from the
 * chat info cache. getView binds a row into a recycled or new ViewHolder. The constructor already
 * calls refresh, so the fragment's store, cache and showArchived must be ready before the adapter
 * is built, and its selectedChats before rows are drawn.
 */
package com.zalbelia.conversationslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelia.ConversationsFragment;
import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ChatState;
import app.ui.ConversationRow;

/**
 * The rows of the chats list: the chat store's archived chats or the others, as the fragment shows.
 */
public class ConversationsAdapter extends BaseAdapter {
    public final ConversationsFragment fragment;
    public final List<ConversationRow> rows = new ArrayList<>();

    public ConversationsAdapter(ConversationsFragment fragment) {
        this.fragment = fragment;
        refresh();
    }

    /** Reads the chats again from the store. */
    public void refresh() {
        rows.clear();
        // showArchived is read on each call, so switching it only takes effect after another
        // refresh.
        for (ChatState state : fragment.chatStateStore.getChats(fragment.showArchived)) {
            rows.add(new ConversationRow(state, fragment.chatInfoCache.getChatInfo(state.key)));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public ConversationRow getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view carries the holder that the ViewHolder constructor set as its tag.
        ViewHolder holder = convertView != null ? (ViewHolder) convertView.getTag()
                : new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversations_row, parent, false));
        ConversationRow row = rows.get(position);
        holder.row = row;
        holder.nameView.setText(row.info.getDisplayName());
        holder.messageView.setText(row.state.lastMessage);
        List<String> status = new ArrayList<>();
        if (row.state.pinned) {
            status.add(fragment.getString(R.string.chat_pinned));
        }
        if (row.state.muted) {
            status.add(fragment.getString(R.string.chat_muted));
        }
        // The pinned, muted and unread parts join with a middle dot; a negative count reaches the
        // plural lookup as 1.
        if (row.state.unreadCount != 0) {
            status.add(fragment.ephemeralController.getPluralString(R.plurals.unread_messages, Math.max(row.state.unreadCount, 1)));
        }
        holder.statusView.setText(String.join(" · ", status));
        // Selection is looked up by chat key, and the check mark is set without animation because
        // this is a rebind.
        boolean selected = fragment.selectedChats.contains(row.getChatKey());
        if (selected) {
            holder.rowView.setBackgroundResource(R.color.home_row_selection);
        } else {
            holder.rowView.setBackground(null);
        }
        holder.selectionIndicator.animateSelection(selected, false);
        return holder.rowView;
    }
}
