package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.IntConsumer;

/**
 * Switches the home tabs from the bottom bar's tab views and slides the indicator under the
 * selected one. While disabled, taps on the tabs are ignored.
 */
public class TabController {
    public final ViewGroup tabs;
    public final View indicator;
    public boolean enabled = true;
    public long animationDuration = 200;
    public int selected;
    /** Told the position of each tab selected. */
    public IntConsumer listener;

    public TabController(ViewGroup tabs, View indicator) {
        this.tabs = tabs;
        this.indicator = indicator;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(v -> {
                if (enabled) {
                    select(position);
                }
            });
        }
        tabs.getChildAt(0).setSelected(true);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void select(int position) {
        tabs.getChildAt(selected).setSelected(false);
        selected = position;
        View tab = tabs.getChildAt(position);
        tab.setSelected(true);
        indicator.animate().translationX(tab.getLeft()).setDuration(animationDuration).start();
        if (listener != null) {
            listener.accept(position);
        }
    }
}
