package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of the status list: it makes or rebinds its own view.
 */
public interface StatusListItem {
    View getView(int position, View view, ViewGroup viewGroup, Context context);
}
