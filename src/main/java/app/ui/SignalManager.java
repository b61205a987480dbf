package app.ui;

import org.whispersystems.libsignal.IdentityKeyPair;
import org.whispersystems.libsignal.InvalidKeyException;
import org.whispersystems.libsignal.UntrustedIdentityException;
import org.whispersystems.libsignal.ecc.Curve;
import org.whispersystems.libsignal.protocol.CiphertextMessage;
import org.whispersystems.libsignal.state.PreKeyBundle;
import org.whispersystems.libsignal.state.PreKeyRecord;
import org.whispersystems.libsignal.util.KeyHelper;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * End-to-end encryption of one device over its protocol store. Work on the store runs on the
 * signal thread; readers of the signed pre-key wait until prepareKeys() has put it in place.
 */
public class SignalManager {
    private static volatile SignalManager instance;

    public final ProtocolStore protocolStore;
    public final ReadyWaiter readyWaiter = new ReadyWaiter();
    public final ExecutorService signalThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "signal");
        thread.setDaemon(true);
        return thread;
    });
    private int nextPreKeyId = 1;

    public SignalManager(ProtocolStore protocolStore) {
        this.protocolStore = protocolStore;
    }

    public static SignalManager getInstance() {
        if (instance == null) {
            synchronized (SignalManager.class) {
                if (instance == null) {
                    instance = new SignalManager(new ProtocolStore(KeyStore.getInstance(), SessionStore.getInstance()));
                }
            }
        }
        return instance;
    }

    /** Makes the signed pre-key if the store has none yet, then lets waiting readers in. */
    public void prepareKeys() {
        KeyStore keys = protocolStore.keyStores;
        if (!keys.signedPreKeyStore.containsSignedPreKey(ProtocolStore.SIGNED_PRE_KEY_ID)) {
            try {
                keys.signedPreKeyStore.storeSignedPreKey(ProtocolStore.SIGNED_PRE_KEY_ID,
                        KeyHelper.generateSignedPreKey(keys.identityKeyStore.getIdentityKeyPair(), ProtocolStore.SIGNED_PRE_KEY_ID));
            } catch (InvalidKeyException e) {
                throw new IllegalStateException(e);
            }
        }
        readyWaiter.setReady();
    }

    /** Runs the callable on the signal thread and returns its result. */
    public Object runOnSignalThread(Callable<?> callable) throws InterruptedException, ExecutionException {
        return signalThread.submit(callable).get();
    }

    public EncryptionResult encrypt(DeviceAddress address, byte[] payload) {
        try {
            CiphertextMessage message = protocolStore.sessionCipher(address).encrypt(payload);
            return new EncryptionResult(message.getType(), message.serialize());
        } catch (UntrustedIdentityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This device's keys for a peer to start a session with, with a new one-time pre-key. */
    public synchronized PreKeyBundle getPreKeyBundle(int deviceId) {
        readyWaiter.await();
        KeyStore keys = protocolStore.keyStores;
        PreKeyRecord preKey = KeyHelper.generatePreKeys(nextPreKeyId++, 1).get(0);
        keys.preKeyStore.storePreKey(preKey.getId(), preKey);
        IdentityKeyPair identity = keys.identityKeyStore.getIdentityKeyPair();
        KeyEntry signedPreKey = protocolStore.getSignedPreKey();
        try {
            return new PreKeyBundle(keys.identityKeyStore.getLocalRegistrationId(), deviceId, preKey.getId(), preKey.getKeyPair().getPublicKey(),
                    signedPreKey.id, Curve.decodePoint(signedPreKey.key, 0), signedPreKey.signature, identity.getPublicKey());
        } catch (InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a session with a peer device from its pre-key bundle. */
    public void processBundle(DeviceAddress address, PreKeyBundle bundle) throws InvalidKeyException, UntrustedIdentityException {
        protocolStore.sessionBuilder(address).process(bundle);
    }

    public byte[] getRegistrationIdBytes() {
        return ByteBuffer.allocate(4).putInt(protocolStore.keyStores.identityKeyStore.getLocalRegistrationId()).array();
    }

    public KeyEntry getIdentityKey() {
        return new KeyEntry(0, protocolStore.keyStores.identityKeyStore.getIdentityKeyPair().getPublicKey().serialize(), null);
    }
}
