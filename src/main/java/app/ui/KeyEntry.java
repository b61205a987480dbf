package app.ui;

/**
 * One public key of this device as it is handed to the server: its id, its serialized public key
 * and, for a signed pre-key, the identity key's signature over it.
 */
public class KeyEntry {
    public final int id;
    public final byte[] key;
    public final byte[] signature;

    public KeyEntry(int id, byte[] key, byte[] signature) {
        this.id = id;
        this.key = key;
        this.signature = signature;
    }
}
