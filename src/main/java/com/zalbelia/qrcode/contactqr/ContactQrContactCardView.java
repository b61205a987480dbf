package com.zalbelia.qrcode.contactqr;

import android.content.Context;
import android.widget.TextView;

/**
 * The user's contact card with the link of their QR code.
 */
public class ContactQrContactCardView extends TextView {
    public String qrCode;

    public ContactQrContactCardView(Context context) {
        super(context);
    }

    public void setQrCode(String link) {
        this.qrCode = link;
        setText(link);
    }
}
