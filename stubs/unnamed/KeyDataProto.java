// Stand-in for the renamed key data message of the crypto library: type url, serialized key value and material type.
package unnamed;

public class KeyDataProto extends MessageBase {
    public static final KeyDataProto DEFAULT_INSTANCE = new KeyDataProto();

    static {
        MessageBase.registerDefaultInstance(KeyDataProto.class, DEFAULT_INSTANCE);
    }

    public String typeUrl = "";
    public SerializedValue value;
    public int keyMaterialType;

    public static KeyDataBuilder newBuilder() {
        return new KeyDataBuilder(DEFAULT_INSTANCE);
    }

    public static void setTypeUrl(KeyDataProto message, String typeUrl) {
        message.typeUrl = typeUrl;
    }

    public static void setValue(KeyDataProto message, SerializedValue value) {
        message.value = value;
    }

    public static void setKeyMaterialType(KeyDataProto message, int type) {
        message.keyMaterialType = type;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public SerializedValue getValue() {
        return value;
    }

    public int getKeyMaterialTypeValue() {
        return keyMaterialType;
    }

    @Override
    public Object dynamicMethod(int operation) {
        // Operations outside these three give null in this stub, unlike a generated lite message,
        // which also answers with its message info and its parser.
        switch (operation - 1) {
            case 3:
                return new KeyDataProto();
            case 4:
                return new KeyDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
