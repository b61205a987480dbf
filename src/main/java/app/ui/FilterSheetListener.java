package app.ui;

/** Told when the filter sheet comes to rest collapsed or expanded. */
public interface FilterSheetListener {
    void onSheetCollapsed();

    void onSheetExpanded();
}
