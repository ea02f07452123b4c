// Stand-in for Tink's KeysetInfo proto (renamed): the primary key id of a keyset and one KeyInfo per key, without key
// material; built through MessageBuilder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoTarget extends MessageBase {
    public static final ProtoTarget DEFAULT_INSTANCE = new ProtoTarget();

    public int primaryKeyId;
    public final List<ProtoTargetItem> keyInfo = new ArrayList<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setFlags(ProtoTarget message, int primaryKeyId) {
        message.primaryKeyId = primaryKeyId;
    }

    public static void addItems(ProtoTarget message, ProtoTargetItem item) {
        message.keyInfo.add(item);
    }

    // Tink's KeysetInfo encoding: 1 primary key id, 2 each KeyInfo.
    public void writeTo(ProtoOutputBuffer out) {
        out.writeTag(1, 0);
        out.writeVarint(primaryKeyId & 0xffffffffL);
        for (ProtoTargetItem item : keyInfo) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            ProtoOutputBuffer inner = new ProtoOutputBuffer(bytes, 64);
            item.writeTo(inner);
            inner.flushBuffer();
            byte[] encoded = bytes.toByteArray();
            out.writeTag(2, 2);
            out.writeVarint(encoded.length);
            out.write(encoded);
        }
    }

    // 1 the memoized initialization (no required fields), 4 a new instance, 5 a builder, 6 the default.
    @Override
    public Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoTarget();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("KeysetInfo operation " + operation);
        }
    }
}
