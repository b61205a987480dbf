/*
 * Icon resource, tint colour, label and listener that IconActionHolder draws as a tinted icon row
 * with whole-row clicks.
 */
package app.ui;

import android.view.View;

public class IconActionItem extends ListItem {
    public int iconColor;
    public int iconResId;
    public String label;
    public View.OnClickListener clickListener;

    public IconActionItem() {
        super(302);
    }
}
