package app.ui;

/**
 * The wall clock.
 */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
