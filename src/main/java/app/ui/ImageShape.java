package app.ui;

/**
 * A shape drawn from a picture.
 */
public abstract class ImageShape extends AspectRatioShape {
}
