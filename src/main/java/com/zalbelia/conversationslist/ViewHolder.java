/*
 * Holds the views of one chats-list row, found once and stored as the row view's tag so
 * ConversationsAdapter can reuse them when the row is recycled; SelectionIndicator shows, hides or
 * pops in the row's check mark.
 */
package com.zalbelia.conversationslist;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

import app.ui.ConversationRow;

/**
 * The views of one chats-list row, kept as the row view's tag.
 */
public class ViewHolder {
    public final View rowView;
    public final TextView nameView;
    public final TextView messageView;
    public final TextView statusView;
    public final SelectionIndicator selectionIndicator;
    /**
     * Replaced by the adapter on every bind.
     */
    public ConversationRow row;

    public ViewHolder(View rowView) {
        this.rowView = rowView;
        nameView = rowView.findViewById(R.id.conversations_row_contact_name);
        messageView = rowView.findViewById(R.id.single_msg_tv);
        statusView = rowView.findViewById(R.id.conversations_row_status);
        selectionIndicator = new SelectionIndicator(rowView.findViewById(R.id.selection_check));
        // This tag is what ConversationsAdapter reads back from a recycled view.
        rowView.setTag(this);
    }

    /** The check mark of a selected row, which can pop in. */
    public static class SelectionIndicator {
        public final View view;

        public SelectionIndicator(View view) {
            this.view = view;
        }

        public void animateSelection(boolean selected, boolean animate) {
            view.setVisibility(selected ? View.VISIBLE : View.GONE);
            // Only a newly selected mark with animate set pops in, scaling from 0 to 1 over 150
            // ms; deselection just hides it.
            if (selected && animate) {
                view.setScaleX(0f);
                view.setScaleY(0f);
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            }
        }
    }
}
