// Stand-in for Tink's KeysetInfo.KeyInfo proto (renamed): a key's type URL, status, id and output prefix type.
package unnamed;

public final class ProtoTargetItem extends MessageBase {
    public static final ProtoTargetItem DEFAULT_INSTANCE = new ProtoTargetItem();

    public String typeUrl = "";
    // 1 ENABLED, 2 DISABLED, 3 DESTROYED
    public int status;
    public int keyId;
    // 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY
    public int outputPrefixType;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setName(ProtoTargetItem item, String typeUrl) {
        item.typeUrl = typeUrl;
    }

    public static void setCount(ProtoTargetItem item, int status) {
        item.status = status;
    }

    public static void setOffset(ProtoTargetItem item, int keyId) {
        item.keyId = keyId;
    }

    public static void setKind(ProtoTargetItem item, int outputPrefixType) {
        item.outputPrefixType = outputPrefixType;
    }

    // KeyInfo's encoding: 1 type URL, 2 status, 3 key id, 4 output prefix type.
    public void writeTo(ProtoOutputBuffer out) {
        byte[] url = typeUrl.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeTag(1, 2);
        out.writeVarint(url.length);
        out.write(url);
        out.writeTag(2, 0);
        out.writeVarint(status);
        out.writeTag(3, 0);
        out.writeVarint(keyId & 0xffffffffL);
        out.writeTag(4, 0);
        out.writeVarint(outputPrefixType);
    }

    // 1 the memoized initialization (no required fields), 4 a new instance, 5 a builder, 6 the default.
    @Override
    public Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoTargetItem();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("KeyInfo operation " + operation);
        }
    }
}
