package app.ui;

/** Resets the translation axes that an animation moved by dx and dy. */
public class TranslationResetter extends ViewPropertyResetter {
    public final float dx;
    public final float dy;

    public TranslationResetter(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
