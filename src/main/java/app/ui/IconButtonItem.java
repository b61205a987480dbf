/*
 * Title, subtitle, optional icon and optional click and long-click listeners for IconButtonHolder;
 * title and subtitle default to empty strings rather than null.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

public class IconButtonItem extends ListItem {
    public String title = "";
    public String subtitle = "";
    public View.OnClickListener clickListener;
    public Drawable icon;
    public View.OnLongClickListener longClickListener;

    public IconButtonItem() {
        super(206);
    }
}
