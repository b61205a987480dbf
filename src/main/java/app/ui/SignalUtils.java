/*
 * Converts a sender key id into the library's SenderKeyName, built from its group id and its
 * sender.
 */
package app.ui;

import org.whispersystems.libsignal.groups.SenderKeyName;

public final class SignalUtils {
    private SignalUtils() {
    }

    public static SenderKeyName toSenderKeyName(SenderKeyId id) {
        return new SenderKeyName(id.groupId, id.sender);
    }
}
