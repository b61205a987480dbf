package app.ui;

/**
 * One direction's traffic key and IV (RFC 8446 section 7.3).
 */
public class SessionKeys {
    public final byte[] key;
    public final byte[] iv;

    public SessionKeys(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
