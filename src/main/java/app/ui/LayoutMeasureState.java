package app.ui;

/** What a flex-layout leaf re-measures with after the layout. */
public class LayoutMeasureState {
}
