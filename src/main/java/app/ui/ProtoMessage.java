package app.ui;

/**
 * A message of the app's wire protocol: presence bits in bitField, fields set through a builder,
 * and a byte form in the protocol-buffer wire format.
 */
public abstract class ProtoMessage implements Cloneable {
    public int bitField;

    public abstract ProtoBuilder toBuilder();

    public ProtoMessage copy() {
        try {
            return (ProtoMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
