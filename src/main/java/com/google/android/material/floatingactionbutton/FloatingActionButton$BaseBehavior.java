package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.BehaviorDelegate;
import app.ui.FloatingButton;

/** Keeps a FAB out of a snackbar's way and hides it when its app bar or sheet leaves too little room. */
public class FloatingActionButton$BaseBehavior extends BehaviorDelegate {
    public FloatingActionButton$BaseBehavior() {
    }

    public FloatingActionButton$BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the FAB once the app bar has collapsed to its minimum height, shows it otherwise. */
    public boolean updateFabVisibilityForAppBarLayout(CoordinatorLayout parent, AppBarLayout appBar, FloatingButton fab) {
        if (!anchoredTo(appBar, fab)) {
            return false;
        }
        fab.setVisibility(appBar.getBottom() <= appBar.getMinimumHeight() ? View.INVISIBLE : View.VISIBLE);
        return true;
    }

    /** Hides the FAB once the sheet's top comes within half the FAB's height of it. */
    public boolean updateFabVisibilityForBottomSheet(View sheet, FloatingButton fab) {
        if (!anchoredTo(sheet, fab)) {
            return false;
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        fab.setVisibility(sheet.getTop() < fab.getHeight() / 2 + lp.topMargin ? View.INVISIBLE : View.VISIBLE);
        return true;
    }

    private static boolean anchoredTo(View dependency, FloatingButton fab) {
        return ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).getAnchorId() == dependency.getId();
    }
}
