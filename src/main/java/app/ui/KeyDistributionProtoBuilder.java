/*
 * Builder step that stores a group id on the wrapped KeyDistributionProto after copyOnWrite, then
 * returns itself for chaining.
 */
package app.ui;

public class KeyDistributionProtoBuilder extends ProtoBuilder {
    public KeyDistributionProtoBuilder(KeyDistributionProto instance, boolean shared) {
        super(instance, shared);
    }

    public KeyDistributionProtoBuilder setGroupId(String groupId) {
        copyOnWrite();
        KeyDistributionProto proto = (KeyDistributionProto) instance;
        // The lowest bit of bitField is set together with groupId.
        proto.bitField |= 1;
        proto.groupId = groupId;
        return this;
    }
}
