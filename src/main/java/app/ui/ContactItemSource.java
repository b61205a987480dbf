package app.ui;

/**
 * Where a contact row came from.
 */
public class ContactItemSource {
}
