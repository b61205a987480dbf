package app.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A calendar at a given time that formats itself in the app's locale; id tells what it stands for.
 */
public class LocaleCalendar extends GregorianCalendar {
    public final EphemeralController whatsAppLocale;
    public final int id;

    public LocaleCalendar(EphemeralController locale, int id, Calendar calendar) {
        super(locale.getLocale());
        this.whatsAppLocale = locale;
        this.id = id;
        setTimeInMillis(calendar.getTimeInMillis());
    }
}
