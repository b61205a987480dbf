/*
 * Runnable that asks a view group to lay itself out again; Banner.show posts it after showing a
 * container that already has children.
 */
package app.ui;

import android.view.ViewGroup;

public final class RequestLayoutRunnable extends RunnableEmptyBase implements Runnable {
    public final ViewGroup group;

    public RequestLayoutRunnable(final ViewGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        this.group.requestLayout();
    }
}
