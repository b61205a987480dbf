package app.ui;

/** Resets the scale that an animation changed. */
public class ScaleResetter extends ViewPropertyResetter {
}
