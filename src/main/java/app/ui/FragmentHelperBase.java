package app.ui;

/**
 * Base of the helpers that keep a fragment with its activity.
 */
public class FragmentHelperBase {
}
