/*
 * Passes the result carried by each incoming event on to the preview dialog's result listener.
 */
package app.ui;

public final class ForwardingListener implements ResultListener {
    public final PreviewDialog target;

    public ForwardingListener(PreviewDialog target) {
        this.target = target;
    }

    @Override
    public final void onEvent(ResultEvent event) {
        this.target.resultListener.onResult(event.result);
    }
}
