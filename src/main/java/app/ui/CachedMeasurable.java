package app.ui;

/** A leaf's measurable, kept for its re-measure after the layout. */
public class CachedMeasurable extends LayoutMeasureState {
    public final Measurable measurable;

    public CachedMeasurable(Measurable measurable) {
        this.measurable = measurable;
    }
}
