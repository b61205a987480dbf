package app.ui;

/** A container's background and foreground, with rounded corners. */
public class BoxDecoration {
    public DrawableSpec backgroundSpec;
    public DrawableSpec foregroundSpec;
    public boolean suppressFallback;
    public float cornerRadius;
}
