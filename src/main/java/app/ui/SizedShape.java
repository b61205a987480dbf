package app.ui;

/**
 * A shape whose aspect ratio follows its size.
 */
public class SizedShape extends AspectRatioShape {
    public float size;
}
