package app.ui;

/**
 * Whether the sharing row is shown, and whether the change animates.
 */
public class SharingRowState {
    public boolean visible;
    public boolean animated;
}
