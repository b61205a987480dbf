package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Row of an action's text; a click runs the action.
 */
public class ActionTextHolder extends PaymentRowHolder {
    public final TextView textView;

    public ActionTextHolder(View view) {
        super(view);
        textView = (TextView) view;
    }
}
