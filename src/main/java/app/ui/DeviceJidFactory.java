package app.ui;

import android.content.Context;
import android.text.BidiFormatter;

/**
 * A formatted date, wrapped so that it reads in its own direction inside text of either direction.
 */
public final class DeviceJidFactory {
    private DeviceJidFactory() {
    }

    public static String formatDate(Context context, String date) {
        return BidiFormatter.getInstance(context.getResources().getConfiguration().getLocales().get(0)).unicodeWrap(date);
    }
}
