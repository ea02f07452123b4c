/*
 * Protocol-buffer style message with a version, a header and a byte payload; the static block
 * creates and registers DEFAULT_INSTANCE, which newBuilder, parseFrom and dynamicMethod all start
 * from.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage3 extends ProtoMessageBase {
    public static final int DEFAULT_FIELD;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits: the lowest bit is set once a header is assigned through setHeader.
     */
    private int zze;
    private int zzf;
    private AesCmacParamsBuilder zzh;
    private ByteString3 zzg = ByteString3.EMPTY;

    /**
     * Sets the header and marks it present; a null header is stored as is, and getHeader then
     * returns the default instance.
     */
    public static void setHeader(ProtoMessage3 message, AesCmacParamsBuilder header) {
        message.zzh = header;
        message.zze |= 1;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage3 parseFrom(ByteString3 data, EmptyHolder emptyHolder) throws ProtoParseException {
        return (ProtoMessage3) ProtoMessageBase.parseFromInternal(DEFAULT_INSTANCE, data, emptyHolder);
    }

    /**
     * Unlike setHeader, this rejects a null payload and changes no presence bit.
     */
    public static void setPayload(ProtoMessage3 message, ByteStringValue byteStringValue) {
        Objects.requireNonNull(byteStringValue);
        message.zzg = byteStringValue;
    }

    /**
     * Overrides ProtoMessageBase's dispatch: 3 gives message info, 4 a new empty message, 5 a
     * builder over the default instance and 6 the default instance itself; every other code gives
     * null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        switch (i) {
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return new ProtoMessage3();
            case 5:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.zzf;
    }

    public final AesCmacParamsBuilder getHeader() {
        AesCmacParamsBuilder aesCmacParamsBuilder = this.zzh;
        return aesCmacParamsBuilder == null ? AesCmacParamsBuilder.getDefaultInstance() : aesCmacParamsBuilder;
    }

    public final ByteString3 getPayload() {
        return this.zzg;
    }

    static {
        DEFAULT_FIELD = 0;
        ProtoMessage3 message = new ProtoMessage3();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage3.class, message);
    }
}
