/*
 * Bundles one device's libsignal stores, so each cipher and session builder for a remote address
 * works over the same session, pre-key, signed pre-key and identity stores. It also reads the
 * signed pre-key back as a KeyEntry of its id, serialized public key and signature.
 */
package app.ui;

import org.whispersystems.libsignal.InvalidKeyIdException;
import org.whispersystems.libsignal.SessionBuilder;
import org.whispersystems.libsignal.SessionCipher;
import org.whispersystems.libsignal.state.SignedPreKeyRecord;

/**
 * The key and session stores that one device's end-to-end encryption works on.
 */
public class ProtocolStore {
    /**
     * getSignedPreKey always loads this id.
     */
    public static final int SIGNED_PRE_KEY_ID = 1;

    public final KeyStore keyStores;
    public final SessionStore sessionStore;

    public ProtocolStore(KeyStore keyStores, SessionStore sessionStore) {
        this.keyStores = keyStores;
        this.sessionStore = sessionStore;
    }

    public SessionCipher sessionCipher(DeviceAddress address) {
        return new SessionCipher(sessionStore, keyStores.preKeyStore, keyStores.signedPreKeyStore, keyStores.identityKeyStore, address);
    }

    public SessionBuilder sessionBuilder(DeviceAddress address) {
        return new SessionBuilder(sessionStore, keyStores.preKeyStore, keyStores.signedPreKeyStore, keyStores.identityKeyStore, address);
    }

    public KeyEntry getSignedPreKey() {
        try {
            SignedPreKeyRecord record = keyStores.signedPreKeyStore.loadSignedPreKey(SIGNED_PRE_KEY_ID);
            return new KeyEntry(record.getId(), record.getKeyPair().getPublicKey().serialize(), record.getSignature());
        } catch (InvalidKeyIdException e) {
            throw new IllegalStateException("no signed pre-key", e);
        }
    }
}
