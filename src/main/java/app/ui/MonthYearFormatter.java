package app.ui;

import java.text.Format;
import java.text.SimpleDateFormat;

/**
 * Builds the month-and-year format with java.text, which has no capitalization context, so the
 * month name keeps the locale's case.
 */
public class MonthYearFormatter implements MonthYearFormatterFactory {

    @Override
    public Format createFormat(EphemeralController controller) {
        SimpleDateFormat format;
        try {
            format = new SimpleDateFormat("LLLL yyyy", controller.getLocale());
        } catch (IllegalArgumentException e) {
            // Fall back to the format pattern when the standalone month pattern is rejected.
            format = new SimpleDateFormat("MMMM yyyy", controller.getLocale());
        }
        return format;
    }
}
