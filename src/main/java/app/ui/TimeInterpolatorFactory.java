package app.ui;

/**
 * Makes animation interpolators. Handed to HomeBase; nothing reads it yet.
 */
public class TimeInterpolatorFactory {
}
