package app.ui;

import android.view.View;

/**
 * Row of one action; the row is its own action view.
 */
public class ActionRowHolder extends PaymentItemHolder {
    public final View rootView;
    public final View actionView;

    public ActionRowHolder(View view) {
        super(view);
        rootView = view;
        actionView = view;
    }
}
