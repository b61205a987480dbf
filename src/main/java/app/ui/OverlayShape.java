package app.ui;

/**
 * A shape laid over the whole image.
 */
public class OverlayShape extends Shape {
}
