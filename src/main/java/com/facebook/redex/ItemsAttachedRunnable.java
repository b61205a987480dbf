package com.facebook.redex;

import app.ui.AttachEvent;
import app.ui.PostingSubNode;

/** A posting node's attach work: tells its listener of the attached items. */
public class ItemsAttachedRunnable implements Runnable {
    public final PostingSubNode node;
    public final AttachEvent event;

    public ItemsAttachedRunnable(PostingSubNode node, AttachEvent event) {
        this.node = node;
        this.event = event;
    }

    @Override
    public void run() {
        node.listener.onItemsAttached(node, event.items);
    }
}
