/*
 * Holds an end-to-end message with one optional field, the key distribution, and reads and writes
 * it in protobuf wire format by hand. Bit 0x4000 of bitField marks the field as present: parseFrom
 * sets the bit when field 15 appears, and toByteArray writes the field only when the bit is set.
 */
package app.ui;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A message sent end to end. The key distribution (field 15) is present when bit 0x4000 is set.
 */
public class Message extends ProtoMessage implements SerializableMessage {
    public KeyDistributionProto keyDistribution;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new Message(), false);
    }

    @Override
    public ProtoBuilder toBuilder() {
        return new MessageBuilder(this, true);
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            // Field 15 is written as length-delimited bytes holding the nested message's own
            // encoding.
            if ((bitField & 0x4000) != 0) {
                out.writeByteArray(15, keyDistribution.toByteArray());
            }
            out.flush();
        } catch (IOException e) {
            // Any IOException from the in-memory stream is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static Message parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        Message message = new Message();
        // readTag returns 0 at the end of input, which ends the loop. Any field other than 15 is
        // skipped, and a repeated field 15 keeps the last value.
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == 15) {
                message.keyDistribution = KeyDistributionProto.parseFrom(in.readByteArray());
                message.bitField |= 0x4000;
            } else {
                in.skipField(tag);
            }
        }
        return message;
    }
}
