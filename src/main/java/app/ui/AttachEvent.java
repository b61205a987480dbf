package app.ui;

import java.util.List;

/** Items attached to a node. */
public class AttachEvent {
    public final List items;

    public AttachEvent(List items) {
        this.items = items;
    }
}
