/*
 * Observes the support screen's action events and turns each into a dial intent, an e-mail intent
 * or a link launch on the activity held by SupportViewModelFactory. Event types 100, 101 and 102
 * match the codes SupportViewModel posts for phone, e-mail and link, and each reads its target
 * from the "extra_data" extra. An empty target or any other event type does nothing.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zalbelia.payments.ui.support.IndonesiaPartnerSupportActivity;

public final class SupportActionHandler implements Observer {

    public final SupportViewModelFactory factory;

    public SupportActionHandler(SupportViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void onChanged(Object value) {
        SupportViewModelFactory viewModelFactory = this.factory;
        ActionEvent event = (ActionEvent) value;
        IndonesiaPartnerSupportActivity indonesiaPartnerSupportActivity = viewModelFactory.activity;
        if (indonesiaPartnerSupportActivity == null) {
            throw null;
        }
        switch (event.type) {
            case 100:
                // Dial the support phone number
                String number = event.extras.getString("extra_data");
                if (!TextUtils.isEmpty(number)) {
                    Intent dialIntent = new Intent("android.intent.action.DIAL");
                    dialIntent.setData(Uri.parse("tel:" + number));
                    // resolveActivity returns null when no installed app handles the intent, so
                    // the launch is skipped rather than throwing ActivityNotFoundException, and
                    // the user gets no feedback in that case.
                    if (dialIntent.resolveActivity(indonesiaPartnerSupportActivity.getPackageManager()) != null) {
                        indonesiaPartnerSupportActivity.startActivity(dialIntent);
                        return;
                    }
                    return;
                }
                return;
            case 101:
                // Compose an e-mail to the support address
                String address = event.extras.getString("extra_data");
                if (!TextUtils.isEmpty(address)) {
                    Intent mailIntent = new Intent("android.intent.action.SENDTO");
                    // Uri.fromParts builds the mailto URI with the address as its scheme-specific
                    // part and encodes any characters that would otherwise break the URI.
                    mailIntent.setData(Uri.fromParts("mailto", address, null));
                    if (mailIntent.resolveActivity(indonesiaPartnerSupportActivity.getPackageManager()) != null) {
                        indonesiaPartnerSupportActivity.startActivity(mailIntent);
                        return;
                    }
                    return;
                }
                return;
            case 102:
                // Open the support link
                String url = event.extras.getString("extra_data");
                if (!TextUtils.isEmpty(url)) {
                    AnimationFactory.openCustomTab(indonesiaPartnerSupportActivity, Uri.parse(url));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
