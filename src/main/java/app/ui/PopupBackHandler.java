/*
 * Back-press listener for the popup that allows back only while its slide animations are hidden; a
 * null slideAnimations object also counts as hidden.
 */
package app.ui;

import com.zalbelia.notification.PopupNotification;

public final class PopupBackHandler implements BackPressListener {

    public final PopupNotification popup;

    public PopupBackHandler(PopupNotification popup) {
        this.popup = popup;
    }

    @Override
    public final boolean isBackAllowed() {
        var slideAnimations = popup.slideAnimations;
        return slideAnimations == null || !slideAnimations.isVisible();
    }
}
