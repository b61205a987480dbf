package app.ui;

import android.view.View;

/** A node bound to a view, whose view props can be set by name. */
public interface NodeViewSource {
    View getView();

    boolean setViewProp(String name, PropValue value);
}
