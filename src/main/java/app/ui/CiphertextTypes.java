package app.ui;

import org.whispersystems.libsignal.protocol.CiphertextMessage;

/**
 * The kinds of one-to-one ciphertext: a normal message in an established session, or a pre-key
 * message that also starts the session at the receiver.
 */
public enum CiphertextTypes {
    MESSAGE,
    PREKEY_MESSAGE;

    public static CiphertextTypes fromSignalType(int type) {
        switch (type) {
            case CiphertextMessage.WHISPER_TYPE:
                return MESSAGE;
            case CiphertextMessage.PREKEY_TYPE:
                return PREKEY_MESSAGE;
            default:
                throw new IllegalArgumentException("unknown ciphertext type " + type);
        }
    }
}
