package app.ui;

/**
 * A TLS alert to send (RFC 8446 section 6), with the exception that caused it.
 */
public class TlsAlertException extends Exception {
    /** The alert description code, e.g. 50 decode_error or 80 internal_error. */
    public final byte alert;
    public final Exception ex;

    public TlsAlertException(byte alert, Exception ex) {
        super(ex.getMessage(), ex);
        this.alert = alert;
        this.ex = ex;
    }
}
