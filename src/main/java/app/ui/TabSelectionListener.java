package app.ui;

/**
 * Told when a picker tab is selected or loses selection.
 */
public interface TabSelectionListener {
    void onPageSelected(PickerTab tab);

    void onPageUnselected(PickerTab tab);
}
