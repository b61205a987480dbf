/*
 * Row item holding a click listener that ActionRowHolder attaches to its action view.
 */
package app.ui;

import android.view.View;

public class ActionRowItem extends ListItem {
    public View.OnClickListener clickListener;

    public ActionRowItem() {
        super(204);
    }
}
