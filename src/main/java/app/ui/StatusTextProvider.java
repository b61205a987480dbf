package app.ui;

/**
 * A status message that supplies the text its thumbnail draws.
 */
public interface StatusTextProvider {
    String getStatusText();
}
