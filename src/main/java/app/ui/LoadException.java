package app.ui;

/**
 * Thrown inside a load that was superseded.
 */
public class LoadException extends RuntimeException {
}
