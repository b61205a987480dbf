package app.ui;

/**
 * The contacts database migration. Handed to HomeBase; nothing reads it yet.
 */
public class ContactsDatabaseMigrator {
}
