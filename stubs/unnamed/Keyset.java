// Stand-in for Tink's Keyset proto: the primary key id and the keys, with its protobuf encoding.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Keyset {
    public final int primaryKeyId;
    public final List<KeysetKey> keys;

    public Keyset(int primaryKeyId, List<KeysetKey> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = new ArrayList<>(keys);
    }

    // As a lite message: operation 5 makes a new builder, which merge then fills with a keyset.
    public Object callMethod(int operation) {
        if (operation != 5) {
            throw new UnsupportedOperationException("operation " + operation);
        }
        return new KeyBuilder((ProtoMessage) null);
    }

    public List<KeysetKey> getKeysList() {
        return keys;
    }

    // The same two fields under the names the keyset info mapper (ProtoMapper) reads.
    public int getFlags() {
        return primaryKeyId;
    }

    public List<KeysetKey> getItemsList() {
        return keys;
    }

    // The encoded keyset (the bytes that get encrypted).
    public byte[] getPrimaryId() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ProtoOutputBuffer out = new ProtoOutputBuffer(bytes, 256);
        writeTo(out);
        out.flushBuffer();
        return bytes.toByteArray();
    }

    public int serializedSize(Object unused) {
        return getPrimaryId().length;
    }

    public void writeTo(ProtoOutputBuffer out) {
        out.writeTag(1, 0);
        out.writeVarint(primaryKeyId & 0xffffffffL);
        for (KeysetKey key : keys) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ProtoOutputBuffer inner = new ProtoOutputBuffer(bytes, 64);
            key.writeTo(inner);
            inner.flushBuffer();
            byte[] encoded = bytes.toByteArray();
            out.writeTag(2, 2);
            out.writeVarint(encoded.length);
            out.write(encoded);
        }
    }
}
