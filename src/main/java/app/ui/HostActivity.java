package app.ui;

/**
 * An activity that hosts the app's fragments and their dialogs.
 */
public class HostActivity extends BaseActivity {
}
