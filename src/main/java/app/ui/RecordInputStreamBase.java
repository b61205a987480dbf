package app.ui;

import java.io.InputStream;

/**
 * Base of the record-layer readers: the stream records arrive on and the cipher that protects them.
 */
public abstract class RecordInputStreamBase {
    public final InputStream in;
    public final RecordCipher cipher;

    protected RecordInputStreamBase(InputStream in, RecordCipher cipher) {
        this.in = in;
        this.cipher = cipher;
    }
}
