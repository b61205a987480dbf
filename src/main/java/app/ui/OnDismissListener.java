package app.ui;

/** Told when the call-response handle is dragged past its threshold. */
public interface OnDismissListener {
    void onDismiss();
}
