/*
 * Record input stream over a raw stream and cipher, adding no fields.
 */
package app.ui;

import java.io.InputStream;

public class PlainInputStream extends RecordInputStreamBase {
    public PlainInputStream(InputStream is, RecordCipher rc) {
        super(is, rc);
    }
}
