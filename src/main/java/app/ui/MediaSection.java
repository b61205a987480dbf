package app.ui;

import java.util.Calendar;

/**
 * A month of a chat's media: its first moment and how many items it holds.
 */
public class MediaSection extends LocalizedCalendarDate {
    public int count;

    public MediaSection(EphemeralController locale, Calendar month) {
        super(locale, 0, month);
    }
}
