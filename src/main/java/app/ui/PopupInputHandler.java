package app.ui;

import android.view.KeyEvent;

import com.zalbelia.notification.PopupNotification;

public class PopupInputHandler implements InputHandler {

    public final PopupNotification popup;

    public PopupInputHandler(PopupNotification popup) {
        this.popup = popup;
    }

    @Override
    public void sendBackspace() {
        var backSpace = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        popup.editText.dispatchKeyEvent(backSpace);
    }

    @Override
    public void applySpans(int[] indices) {
        // Spans are dropped while slide animations are visible; as in PopupBackHandler, a null
        // slideAnimations counts as hidden.
        if (popup.slideAnimations != null && popup.slideAnimations.isVisible()) {
            return;
        }

        ActivityUtils.applySpans(popup.editText, indices, 0);
    }
}
