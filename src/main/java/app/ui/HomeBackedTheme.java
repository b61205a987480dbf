/*
 * ThemedBase subclass that holds a reference to the owning HomeActivity.
 */
package app.ui;

import com.zalbelia.HomeActivity;

public class HomeBackedTheme extends ThemedBase {
    public final HomeActivity activity;

    public HomeBackedTheme(HomeActivity activity) {
        this.activity = activity;
    }
}
