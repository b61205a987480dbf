/*
 * Record output stream that holds an OutputStream and a public closed flag, which starts false.
 */
package app.ui;

import java.io.OutputStream;

public class FlaggedOutputStream extends RecordOutputStreamBase {
    public boolean closed;
    public OutputStream stream;
    public FlaggedOutputStream(OutputStream stream) {
        this.stream = stream;
    }
}
