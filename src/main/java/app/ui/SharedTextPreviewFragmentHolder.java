/*
 * A BaseObserver subclass that only stores the shared text preview dialog fragment it is given and
 * adds no behaviour.
 */
package app.ui;

import com.zalbelia.SharedTextPreviewDialogFragment;

public class SharedTextPreviewFragmentHolder extends BaseObserver {
    public final SharedTextPreviewDialogFragment fragment;

    public SharedTextPreviewFragmentHolder(SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment) {
        this.fragment = sharedTextPreviewDialogFragment;
    }
}
