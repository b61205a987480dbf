package app.ui;

/**
 * The search helper of a picker search dialog's controller.
 */
public class PickerSearchHelper {
}
