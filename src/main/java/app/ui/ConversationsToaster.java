package app.ui;

import android.os.Handler;
import android.os.Looper;

/** Shows the app's toasts; its handler runs work on the main thread. */
public class ConversationsToaster {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
