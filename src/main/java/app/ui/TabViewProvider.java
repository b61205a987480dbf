/*
 * Supplies the view to show for the tab at a position.
 */
package app.ui;

import android.view.View;

public interface TabViewProvider {
    View getTabView(int position);
}
