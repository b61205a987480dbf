/*
 * Row item whose click listener is fixed at construction and put by ClickableHolder on its click
 * view on every bind.
 */
package app.ui;

import android.view.View;

public class ClickableItem extends ListItem {
    public final View.OnClickListener clickListener;

    public ClickableItem(View.OnClickListener onClickListener) {
        super(1001);
        this.clickListener = onClickListener;
    }
}
