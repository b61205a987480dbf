/*
 * Record output stream holding the underlying stream, the session keys and a count of written
 * bytes that starts at zero.
 */
package app.ui;

import java.io.OutputStream;

/**
 * Wrapper around java's output stream.
 */
public class RecordOutputStream extends RecordOutputStreamBase {
    public OutputStream stream;
    public SessionKeys keys;
    public long bytesWritten;
    public RecordOutputStream(OutputStream stream, SessionKeys keys) {
        this.stream = stream;
        this.keys = keys;
        this.bytesWritten = 0L;
    }
}
