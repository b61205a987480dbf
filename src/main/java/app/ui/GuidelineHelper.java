/*
 * Holds the doodle view, the view group of alignment guides over it, and a Handler, all fixed at
 * construction.
 */
package app.ui;

import android.os.Handler;
import android.view.ViewGroup;

import com.zalbelia.doodle.DoodleView;

/**
 * The alignment guides shown over the doodle view.
 */
public class GuidelineHelper {
    public final DoodleView doodleView;
    public final ViewGroup guidelines;
    public final Handler handler;

    public GuidelineHelper(DoodleView doodleView, ViewGroup guidelines, Handler handler) {
        this.doodleView = doodleView;
        this.guidelines = guidelines;
        this.handler = handler;
    }
}
