package app.ui;

import android.os.SystemClock;

/**
 * Records the user's input on a screen: how often and when last.
 */
public class InputController {
    public int inputCount;
    public long lastInputTime;

    public void add(boolean userInput) {
        if (userInput) {
            inputCount++;
            lastInputTime = SystemClock.elapsedRealtime();
        }
    }
}
