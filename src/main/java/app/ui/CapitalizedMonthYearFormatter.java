/*
 * Builds an ICU month-and-year format in the controller's locale, with the month name capitalized
 * as it would be at the start of a sentence.
 */
package app.ui;

import android.icu.text.DisplayContext;
import android.icu.text.SimpleDateFormat;

import java.text.Format;

public class CapitalizedMonthYearFormatter implements MonthYearFormatterFactory {
    @Override
    public Format createFormat(EphemeralController controller) {
        final SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", controller.getLocale());
        format.setContext(DisplayContext.CAPITALIZATION_FOR_BEGINNING_OF_SENTENCE);
        return format;
    }
}
