/*
 * Protobuf-lite message with one optional kk8 config field, whose presence is tracked in bitField.
 * The static block builds the default instance and registers it through GeneratedMessageLite.k.
 * p(int) answers the runtime's requests with message info, a new instance, a gk8 builder or the
 * default instance.
 */
package unnamed;

public final class RequestConfig extends GeneratedMessageLite {

    private int bitField;

    private static final RequestConfig DEFAULT_INSTANCE;

    private kk8 config;

    public static final int FIELD_COUNT = 0;

    static {
        RequestConfig generatedMessageLite = new RequestConfig();
        DEFAULT_INSTANCE = generatedMessageLite;
        GeneratedMessageLite.k(RequestConfig.class, generatedMessageLite);
    }

    private int flags;

    @Override
    public final Object p(int flag) {
        Object[] objArr;
        // flag is decremented first. For example, p(4) reaches case 3 and returns a new instance,
        // p(6) returns DEFAULT_INSTANCE, and p(2) falls to the default and returns null.
        switch (--flag) {
            case 0:
                return (byte) 1;

            case 2:
                objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);

            case 3:
                RequestConfig generatedMessageLite = new RequestConfig();
                return generatedMessageLite;

            case 4:
                gk8 builder = new gk8(DEFAULT_INSTANCE);
                return builder;

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;

        }
    }

    public final int getFlags() {
        return this.flags;
    }

    public final kk8 getConfig() {
        kk8 current = this.config;
        // An unset config field reads as kk8.v() instead of null.
        return current == null ? kk8.v() : current;
    }

    public static gk8 newBuilder() {
        // The builder comes from q() on the shared default instance and is cast to gk8.
        return (gk8) RequestConfig.DEFAULT_INSTANCE.q();
    }

    public static RequestConfig parseFrom(gv8 data, ov8 registry) throws ew8 {
        return (RequestConfig) GeneratedMessageLite.t(DEFAULT_INSTANCE, data, registry);
    }

    public static void setConfig(RequestConfig argRequestConfig, kk8 argConfig) {
        argRequestConfig.config = argConfig;
        // Bit 1 of bitField records that config has been set explicitly.
        argRequestConfig.bitField |= 1;
    }

}
