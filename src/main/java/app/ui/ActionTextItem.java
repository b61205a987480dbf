package app.ui;

import android.view.View;

/**
 * Item for ActionTextHolder: an action's text and listener.
 */
public class ActionTextItem extends ListItem {
    public String text;
    public View.OnClickListener clickListener;

    public ActionTextItem() {
        super(307);
    }
}
