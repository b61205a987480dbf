/*
 * Click listener bound to one menu item that forwards every click to the host's onMenuItemClick
 * with that stored item; the clicked view itself is not passed on.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import com.facebook.redex.ViewOnClickEmptyBase;

public final class MenuItemClickListener extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final ChatMenuHost presenter;
    public final MenuItem menuItem;

    public MenuItemClickListener(final ChatMenuHost presenter, final MenuItem menuItem) {
        this.presenter = presenter;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(final View view) {
        this.presenter.onMenuItemClick(this.menuItem);
    }
}
