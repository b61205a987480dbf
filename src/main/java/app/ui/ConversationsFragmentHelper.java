/*
 * Holds the conversations fragment and its activity for the base helper class, and the constructor
 * only stores both references.
 */
package app.ui;

import android.app.Activity;

import com.zalbelia.ConversationsFragment;

public class ConversationsFragmentHelper extends FragmentHelperBase {
    public final Activity activity;
    public final ConversationsFragment fragment;

    public ConversationsFragmentHelper(ConversationsFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
