package app.ui;

import java.text.Format;

/**
 * Makes the month-and-year format of the app's locale.
 */
public interface MonthYearFormatterFactory {
    Format createFormat(EphemeralController controller);
}
