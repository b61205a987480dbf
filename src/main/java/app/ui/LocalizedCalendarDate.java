/*
 * Calendar that renders itself as a localized date string for display. toString returns the
 * localized "unknown" string when the stored time is zero or negative, and otherwise formats the
 * time with a date pattern and locale taken from the superclass's controller field.
 */
package app.ui;

import com.zalbelia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalizedCalendarDate extends LocaleCalendar {
    public LocalizedCalendarDate(EphemeralController ah, int i, Calendar calendar) {
        super(ah, i, calendar);
    }

    @Override
    public String toString() {
        long timeInMillis = getTimeInMillis();
        if (timeInMillis <= 0) {
            return this.whatsAppLocale.getString(R.string.unknown);
        }
        EphemeralController appLocale = this.whatsAppLocale;
        return new SimpleDateFormat(appLocale.getDatePattern(177), appLocale.getLocale()).format(new Date(timeInMillis));
    }
}
