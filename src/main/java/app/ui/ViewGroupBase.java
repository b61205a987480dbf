package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** The app's base container view, laid out as a FrameLayout. */
public class ViewGroupBase extends FrameLayout {
    public ViewGroupBase(Context context) {
        super(context);
    }
}
