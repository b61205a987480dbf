/*
 * View holder that only keeps a reference to its popup notification.
 */
package app.ui;

import com.zalbelia.notification.PopupNotification;

public class PopupViewHolder extends BaseViewHolder {

    public final PopupNotification popup;

    public PopupViewHolder(PopupNotification popup) {
        this.popup = popup;
    }
}
