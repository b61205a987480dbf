/*
 * Handles each edit of the popup's text field. It calls inputController.add(true) and updates the
 * list updater. While text is present it inserts the chat's key at index 0, and once the field is
 * empty it removes that key. It then reformats the text and switches between the input bar and the
 * send button with slide animations.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import android.text.TextUtils;

import com.zalbelia.notification.PopupNotification;

public class PopupTextWatcher extends TextWatcherBase {

    public final PopupNotification popup;

    public PopupTextWatcher(PopupNotification popup) {
        this.popup = popup;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        popup.inputController.add(true);

        String text = editable.toString();

        if (popup.chatInfo != null) {
            if (text.length() != 0) {
                popup.listUpdater.insert(popup.chatInfo.getJid(ChatKey.class), 0);
            } else {
                popup.listUpdater.remove(popup.chatInfo.getJid(ChatKey.class));
            }
        }

        ActivityUtils.formatText(
                popup,
                popup.lengthLimit,
                popup.minLength,
                popup.colorLimit,
                editable,
                popup.editText.getPaint(),
                1.3f
        );

        boolean isEmpty = TextUtils.isEmpty(text);
        popup.sendButton.setEnabled(!isEmpty);

        // The bar and send button swap only on a change of state. An empty field with the bar
        // hidden brings the bar back and hides send, and non-empty text with the bar showing does
        // the reverse. Further edits in the same state start no animation.
        if (popup.inputBar.getVisibility() == View.GONE && isEmpty) {
            var inAnimation = SlideAnimations.create(true);
            var outAnimation = SlideAnimations.create(false);

            popup.inputBar.startAnimation(inAnimation);
            popup.inputBar.setVisibility(View.VISIBLE);
            popup.sendButton.startAnimation(outAnimation);
            popup.sendButton.setVisibility(View.GONE);

        } else if (popup.inputBar.getVisibility() == View.VISIBLE && !isEmpty) {
            var inAnimation = SlideAnimations.create(false);
            var outAnimation = SlideAnimations.create(true);

            popup.inputBar.startAnimation(inAnimation);
            popup.inputBar.setVisibility(View.GONE);
            popup.sendButton.startAnimation(outAnimation);
            popup.sendButton.setVisibility(View.VISIBLE);
        }
    }
}
