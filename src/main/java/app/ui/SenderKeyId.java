package app.ui;

/**
 * A sender key's name: the group it is for and the device that sends with it.
 */
public class SenderKeyId {
    public final String groupId;
    public final DeviceAddress sender;

    public SenderKeyId(String groupId, DeviceAddress sender) {
        this.groupId = groupId;
        this.sender = sender;
    }
}
