/*
 * Task that only holds a reference to its popup notification.
 */
package app.ui;

import com.zalbelia.notification.PopupNotification;

public class PopupTaskHolder extends BaseTask {

    public final PopupNotification popup;

    public PopupTaskHolder(PopupNotification popup) {
        this.popup = popup;
    }
}
