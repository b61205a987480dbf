package app.ui;

/** A solid drawable of one color. */
public class DrawableSpec {
    public int color;

    public DrawableSpec(int color) {
        this.color = color;
    }
}
