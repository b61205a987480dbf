package app.ui;

import com.whatsapp.util.Log;

/**
 * Reports errors that the app survives, with a code for their kind.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message, int code) {
        Log.e("errorreporter/" + code + " " + message);
    }
}
