package app.ui;

import org.whispersystems.libsignal.state.impl.InMemoryIdentityKeyStore;
import org.whispersystems.libsignal.state.impl.InMemoryPreKeyStore;
import org.whispersystems.libsignal.state.impl.InMemorySignedPreKeyStore;
import org.whispersystems.libsignal.util.KeyHelper;

/**
 * The app's store of encryption keys: this device's identity and registration id, its pre-keys and
 * signed pre-keys, and the group sender keys. One app-wide instance.
 */
public class KeyStore {
    private static final KeyStore INSTANCE = new KeyStore();

    public final InMemoryIdentityKeyStore identityKeyStore = new InMemoryIdentityKeyStore(KeyHelper.generateIdentityKeyPair(), KeyHelper.generateRegistrationId(false));
    public final InMemoryPreKeyStore preKeyStore = new InMemoryPreKeyStore();
    public final InMemorySignedPreKeyStore signedPreKeyStore = new InMemorySignedPreKeyStore();
    public final SenderKeyRecordStore senderKeyStore = new SenderKeyRecordStore();

    public static KeyStore getInstance() {
        return INSTANCE;
    }
}
