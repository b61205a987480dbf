/*
 * Holds the support contact values, a phone number, an e-mail address and URL info, as observable
 * fields, and turns user actions into events. dispatchAction maps action 0, 1 and 2 to event types
 * 100, 101 and 102, copies the current value into the event's "extra_data" extra and posts it to
 * actionEvents, where SupportActionHandler acts on it.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

public class SupportViewModel extends ViewModel {

    public LiveValue phoneNumber = new LiveValue();

    public LiveValue emailAddress = new LiveValue();

    public LiveValue supportUrl = new LiveValue();

    public LiveValue actionEvents = new LiveValue();

    /**
     * Nothing is posted while the matching value is null or empty, or for an action outside 0 to
     * 2; action 2 also needs a non-null UrlInfo, since only its url field is sent.
     */
    public void dispatchAction(int action) {
        String number;
        switch (action) {
            case 0:
                number = (String) this.phoneNumber.getValue();
                if (!TextUtils.isEmpty(number)) {
                    ActionEvent event = new ActionEvent(100);
                    event.extras.putString("extra_data", number);
                    this.actionEvents.post(event);
                    return;
                }
                return;
            case 1:
                String address = (String) this.emailAddress.getValue();
                if (!TextUtils.isEmpty(address)) {
                    ActionEvent event = new ActionEvent(101);
                    event.extras.putString("extra_data", address);
                    this.actionEvents.post(event);
                    return;
                }
                return;
            case 2:
                UrlInfo info = (UrlInfo) this.supportUrl.getValue();
                if (info != null && !TextUtils.isEmpty(info.url)) {
                    ActionEvent event = new ActionEvent(102);
                    event.extras.putString("extra_data", info.url);
                    this.actionEvents.post(event);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
