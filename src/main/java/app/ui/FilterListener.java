package app.ui;

/** The activity that hosts the filter picker. */
public interface FilterListener {
    void onDragStartedWhileHidden();

    void onDragStartedWhileShown();

    void onFilterSheetSlide(float offset);
}
