package app.ui;

/**
 * The indicator state. Handed to HomeBase; nothing reads it yet.
 */
public class IndicatorStateManager {
}
