package app.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu ids that the user may hide. An id is hidden while the setting "hide_" plus its resource
 * name is on; all are shown unless set.
 */
public class ActionIdRegistry {
    public final List<Integer> ids = new ArrayList<>();

    public void register(int id) {
        ids.add(id);
    }

    public void applyHidden(Menu menu, Activity activity) {
        for (int id : ids) {
            MenuItem item = menu.findItem(id);
            String key = "hide_" + activity.getResources().getResourceEntryName(id);
            if (item != null && KeyValueStore.getInstance().getBoolean(key)) {
                item.setVisible(false);
            }
        }
    }
}
