package app.ui;

/** Something that measures itself against two MeasureSpecs. */
public interface Measurable {
    MeasuredResult measure(LayoutContext layoutContext, int widthSpec, int heightSpec);
}
