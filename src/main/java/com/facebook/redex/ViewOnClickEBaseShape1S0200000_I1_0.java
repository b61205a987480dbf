package com.facebook.redex;

import android.view.View;

import app.ui.ChatInfo;
import app.ui.PhoneContactRow;
import app.ui.PhoneContactsSelectedAdapter;
import app.ui.SelectedContactsAdapter;

/**
 * A click that deselects a contact from a selected strip: (adapter, contact).
 */
public class ViewOnClickEBaseShape1S0200000_I1_0 implements View.OnClickListener {
    public final Object a;
    public final Object b;

    public ViewOnClickEBaseShape1S0200000_I1_0(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        if (a instanceof SelectedContactsAdapter) {
            ((SelectedContactsAdapter) a).selector.toggleSelected((ChatInfo) b);
        } else if (a instanceof PhoneContactsSelectedAdapter) {
            ((PhoneContactsSelectedAdapter) a).selector.toggleSelected((PhoneContactRow) b);
        }
    }
}
