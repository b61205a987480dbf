/*
 * Serializes and parses a two-field protobuf message by hand, with bitField recording which fields
 * are present: toByteArray writes only the fields whose bits are set, and parseFrom sets each bit
 * as it reads that field, so a parsed message writes back the fields it had.
 */
package app.ui;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A sender key distribution for a group: the group id (field 1, bit 1) and the serialized
 * distribution message (field 2, bit 2).
 */
public class KeyDistributionProto extends ProtoMessage implements SerializableMessage {
    public static final KeyDistributionProto DEFAULT = new KeyDistributionProto();

    public String groupId = "";
    public ProtoBytes distributionBytes;

    @Override
    public ProtoBuilder toBuilder() {
        return new KeyDistributionProtoBuilder(this, true);
    }

    @Override
    public byte[] toByteArray() {
        // A message with no bits set serializes to an empty array.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            if ((bitField & 1) != 0) {
                out.writeString(1, groupId);
            }
            if ((bitField & 2) != 0) {
                out.writeByteArray(2, distributionBytes.toByteArray());
            }
            out.flush();
        } catch (IOException e) {
            // An IOException from the stream is rethrown unchecked, so the method declares none.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static KeyDistributionProto parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        KeyDistributionProto proto = new KeyDistributionProto();
        // readTag returns 0 at the end of the data, which ends the loop; for example, tag 10 is
        // field 1 with wire type 2, since 10 >> 3 = 1.
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int field = WireFormat.getTagFieldNumber(tag);
            if (field == 1) {
                proto.groupId = in.readString();
                proto.bitField |= 1;
            } else if (field == 2) {
                byte[] bytes = in.readByteArray();
                proto.distributionBytes = ProtoBytes.copyFrom(bytes, 0, bytes.length);
                proto.bitField |= 2;
            } else {
                // Unknown fields are skipped rather than kept, so they are lost when the message
                // is serialized again.
                in.skipField(tag);
            }
        }
        return proto;
    }
}
