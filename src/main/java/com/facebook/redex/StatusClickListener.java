package com.facebook.redex;

import android.view.View;

/**
 * The status tab's merged click listener: on a status row's holder (the "My status" menu) or,
 * with an action id, on the sharing row (23 the row, 24 its share button). The screens these open
 * are not part of the program, so a click changes nothing yet.
 */
public class StatusClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public StatusClickListener(Object target) {
        this(target, -1);
    }

    public StatusClickListener(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
    }
}
