package app.ui;

/**
 * An encrypted payload as it is sent: a version, its ciphertext type and the ciphertext.
 */
public class EncryptedMessage {
    public final int version;
    public final CiphertextTypes type;
    public final byte[] ciphertext;

    public EncryptedMessage(int version, CiphertextTypes type, byte[] ciphertext) {
        this.version = version;
        this.type = type;
        this.ciphertext = ciphertext;
    }
}
