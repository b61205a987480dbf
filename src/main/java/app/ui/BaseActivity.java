package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends FragmentActivity {
    /** The context that the screen's animators load their interpolators from. */
    public Context animationContext;
    /** The screen's locale and strings. */
    public EphemeralController locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationContext = this;
        locale = new EphemeralController(this);
    }
}
