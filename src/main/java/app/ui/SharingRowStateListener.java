package app.ui;

/**
 * Shows or hides the bound sharing row when its state changes.
 */
public class SharingRowStateListener {
    public final StatusSharingRowBinder binder;

    public SharingRowStateListener(StatusSharingRowBinder binder) {
        this.binder = binder;
    }

    public void onStateChanged(SharingRowState state) {
        binder.animateSharingRow(state.visible, state.animated);
    }
}
