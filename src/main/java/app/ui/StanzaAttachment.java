package app.ui;

/**
 * A part that a pending operation carries.
 */
public class StanzaAttachment {
}
