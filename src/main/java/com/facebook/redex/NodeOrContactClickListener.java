package com.facebook.redex;

import android.view.View;

import app.ui.ChatInfo;
import app.ui.ContainerNode;
import app.ui.PhoneContactRow;
import app.ui.PhoneContactsSelectedAdapter;
import app.ui.SelectedContactsAdapter;

/**
 * A click listener over two values: for a container node it runs the node's onClick; for a
 * selected strip's adapter and contact it deselects the contact.
 */
public class NodeOrContactClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;

    public NodeOrContactClickListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (first instanceof ContainerNode) {
            ((ContainerNode) first).onClick.run();
        } else if (first instanceof SelectedContactsAdapter) {
            ((SelectedContactsAdapter) first).selector.toggleSelected((ChatInfo) second);
        } else if (first instanceof PhoneContactsSelectedAdapter) {
            ((PhoneContactsSelectedAdapter) first).selector.toggleSelected((PhoneContactRow) second);
        }
    }
}
