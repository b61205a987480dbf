/*
 * Result listener that passes each result event's span indices to the popup's input handler
 * through applySpans.
 */
package app.ui;

import com.zalbelia.notification.PopupNotification;

public final class PopupEventListener implements ResultListener {

    public final PopupNotification popup;


    public PopupEventListener(PopupNotification popup) {
        this.popup = popup;
    }

    @Override
    public final void onEvent(ResultEvent re) {
        popup.inputHandler.applySpans(re.spans);
    }
}
