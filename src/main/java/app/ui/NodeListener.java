package app.ui;

import java.util.List;

/** Told on the main thread of the items attached to a node. */
public interface NodeListener {
    void onItemsAttached(PostingNode node, List items);
}
