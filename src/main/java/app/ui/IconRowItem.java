/*
 * Icon row data for IconRowHolder: a tinted icon and label, plus a button that buttonHidden hides
 * instead of binding.
 */
package app.ui;

import android.view.View;

public class IconRowItem extends ListItem {
    public View.OnClickListener clickListener;
    public String buttonText;
    public String label;
    public int iconResId;
    public int iconColor;
    public boolean buttonHidden;

    public IconRowItem() {
        super(305);
    }
}
