/*
 * Record input stream that also carries session keys and a read-byte counter starting at zero.
 */
package app.ui;

import java.io.InputStream;

public class RecordInputStream extends RecordInputStreamBase {
    public SessionKeys keys;
    public long bytesRead;
    public RecordInputStream(InputStream is, RecordCipher rc, SessionKeys keys) {
        super(is, rc);
        this.keys = keys;
        this.bytesRead = 0L;
    }
}
