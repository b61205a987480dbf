package app.ui;

/** Where a text layout sits in a taller box. */
public enum VerticalAlignment {
    TOP, CENTER, BOTTOM
}
