/*
 * Callback that a banner's hide call invokes once the banner is hidden.
 */
package app.ui;

public interface AnimationCallback {
    void onHidden();
}
