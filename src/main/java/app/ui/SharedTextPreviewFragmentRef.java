/*
 * A BaseObserver subclass that only stores the shared text preview dialog fragment it is given and
 * adds no behaviour.
 */
package app.ui;

import com.zalbelia.SharedTextPreviewDialogFragment;

public class SharedTextPreviewFragmentRef extends BaseObserver {
    public final SharedTextPreviewDialogFragment fragment;

    public SharedTextPreviewFragmentRef(SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment) {
        this.fragment = sharedTextPreviewDialogFragment;
    }
}
