package app.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageButton;

/**
 * The menu of a chat screen's toolbar. Its items show as action views: a click runs the item,
 * and a long press shows the item's title as a tooltip.
 */
public class ChatMenuHost {
    public final Activity activity;
    public final EphemeralController locale;

    public ChatMenuHost(Activity activity, EphemeralController locale) {
        this.activity = activity;
        this.locale = locale;
    }

    /** Adds an item to the menu, shown as an icon button. */
    public MenuItem addItem(Menu menu, int id, int titleId, int iconId) {
        MenuItem item = menu.add(0, id, 0, locale.getText(titleId));
        ImageButton button = new ImageButton(activity, null, android.R.attr.actionButtonStyle);
        button.setImageResource(iconId);
        button.setContentDescription(item.getTitle());
        button.setOnClickListener(new MenuItemClickListener(this, item));
        button.setOnLongClickListener(new TooltipLongClickListener(this, titleId));
        item.setActionView(button);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return item;
    }

    /** Runs the item as the screen's options menu would. */
    public boolean onMenuItemClick(MenuItem item) {
        return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }
}
