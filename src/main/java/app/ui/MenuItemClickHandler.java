package app.ui;

import android.widget.Toolbar;

/** A toolbar's menu item listener. */
public interface MenuItemClickHandler extends Toolbar.OnMenuItemClickListener {
}
