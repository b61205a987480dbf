/*
 * Checks month-and-year labels for English and Russian locales, including the turn of a year and
 * the label for a zero time.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateLabelsTest {
    /**
     * Overrides only getLocale, so the formatters under test see the given locale.
     */
    static EphemeralController locale(Locale locale) {
        return new EphemeralController(RuntimeEnvironment.getApplication()) {
            @Override
            public Locale getLocale() {
                return locale;
            }
        };
    }

    /**
     * Calendar months are zero-based, so 11 is December and 0 is January. Minutes and seconds are
     * set to 59, so 31 December at hour 23 falls just before the new year.
     */
    static Calendar at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, 59, 59);
        return calendar;
    }

    @Test
    public void monthLabelsAtAYearsTurnAndUnknownForNoTime() {
        EphemeralController english = locale(Locale.ENGLISH);
        assertEquals("December 2023", new LocalizedCalendarDate(english, 0, at(2023, 11, 31, 23)).toString());
        assertEquals("January 2024", new LocalizedCalendarDate(english, 0, at(2024, 0, 1, 0)).toString());
        Calendar none = Calendar.getInstance();
        // Epoch time 0 means no time and is labelled "Unknown".
        none.setTimeInMillis(0);
        assertEquals("Unknown", new LocalizedCalendarDate(english, 0, none).toString());

        EphemeralController russian = locale(new Locale("ru"));
        Date january = at(2024, 0, 1, 0).getTime();
        assertEquals("январь 2024", new LocalizedCalendarDate(russian, 0, at(2024, 0, 1, 0)).toString());
        // The plain formatter gives the lower-case Russian month name, while the capitalized
        // formatter upper-cases its first letter.
        assertEquals("январь 2024", new MonthYearFormatter().createFormat(russian).format(january));
        assertEquals("Январь 2024", new CapitalizedMonthYearFormatter().createFormat(russian).format(january));
    }
}
