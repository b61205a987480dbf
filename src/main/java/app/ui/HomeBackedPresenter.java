/*
 * Presenter base that holds a reference to the owning HomeActivity.
 */
package app.ui;

import com.zalbelia.HomeActivity;

public class HomeBackedPresenter extends PresenterBase {
    public final HomeActivity activity;

    public HomeBackedPresenter(HomeActivity activity) {
        this.activity = activity;
    }
}
