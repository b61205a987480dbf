/*
 * Click listener that only keeps a reference to its popup notification.
 */
package app.ui;

import com.zalbelia.notification.PopupNotification;

public class PopupClickListener implements ClickListener {

    public final PopupNotification popup;

    public PopupClickListener(PopupNotification popup) {
        this.popup = popup;
    }
}
