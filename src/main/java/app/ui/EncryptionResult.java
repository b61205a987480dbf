package app.ui;

/**
 * A session cipher's output: its ciphertext message type and serialized bytes.
 */
public class EncryptionResult {
    public final int type;
    public final byte[] ciphertext;

    public EncryptionResult(int type, byte[] ciphertext) {
        this.type = type;
        this.ciphertext = ciphertext;
    }
}
