/*
 * An ActivityObserver subclass that only stores the starred messages activity it is given and adds
 * no behaviour.
 */
package app.ui;

import com.zalbelia.StarredMessagesActivity;

public class StarredMessagesActivityHolder extends ActivityObserver {
    public final StarredMessagesActivity activity;

    public StarredMessagesActivityHolder(StarredMessagesActivity starredMessagesActivity) {
        this.activity = starredMessagesActivity;
    }
}
