/*
 * Keeps group sender keys in memory as serialized bytes keyed by SenderKeyName. store serializes
 * the record. load builds a new record from the stored bytes each time, so a caller that changes a
 * record must store it again for the change to be kept. Both methods are synchronized on the
 * store.
 */
package app.ui;

import org.whispersystems.libsignal.groups.SenderKeyName;
import org.whispersystems.libsignal.groups.state.SenderKeyRecord;
import org.whispersystems.libsignal.groups.state.SenderKeyStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The group sender keys, this device's own and those other members distributed, each kept
 * serialized under its name.
 */
public class SenderKeyRecordStore implements SenderKeyStore {
    private final Map<SenderKeyName, byte[]> records = new HashMap<>();

    @Override
    public synchronized void storeSenderKey(SenderKeyName name, SenderKeyRecord record) {
        records.put(name, record.serialize());
    }

    @Override
    public synchronized SenderKeyRecord loadSenderKey(SenderKeyName name) {
        byte[] serialized = records.get(name);
        try {
            // An unknown name yields a new empty record rather than null. Stored bytes that fail
            // to parse surface as an unchecked IllegalStateException.
            return serialized == null ? new SenderKeyRecord() : new SenderKeyRecord(serialized);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
