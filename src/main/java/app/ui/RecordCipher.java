package app.ui;

/**
 * The record protection in use on a stream: the negotiated suite's AEAD.
 */
public class RecordCipher {
    public final CipherSuite suite;

    public RecordCipher(CipherSuite suite) {
        this.suite = suite;
    }
}
