/*
 * An ActivityListener subclass that only stores the starred messages activity it is given and adds
 * no behaviour.
 */
package app.ui;

import com.zalbelia.StarredMessagesActivity;

public class StarredMessagesActivityRef extends ActivityListener {
    public final StarredMessagesActivity activity;

    public StarredMessagesActivityRef(StarredMessagesActivity starredMessagesActivity) {
        this.activity = starredMessagesActivity;
    }
}
