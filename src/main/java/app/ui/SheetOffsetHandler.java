package app.ui;

/** Told how far the call-control sheet moved and whether it is shown. */
public interface SheetOffsetHandler {
    void onSheetOffset(int delta, float offset);

    void onSheetVisibilityChanged(boolean visible);
}
