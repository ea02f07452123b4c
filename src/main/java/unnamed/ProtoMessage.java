/*
 * Message class whose single shared default instance is created and registered in the static
 * initializer, so it exists before any call to getDefaultInstance can read it. dynamicMethod
 * answers requests from the generated-message runtime, each identified by a numeric code.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean initialized;
    private KeyMetadata typeHolder;
    private boolean hasFlagK;
    private boolean hasFlagL;
    private SubMessage fieldM;
    private boolean hasFlagN;
    private ByteData byteString;
    private String text;
    private ProtoList listG;
    private ProtoList listH;
    private ManagedTask mapI;

    static {
        ProtoMessage message = new ProtoMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, message);
    }

    public ProtoMessage() {
        bitField0 = 0;
        byteString = ByteData.EMPTY;
        text = "";
        listG = EmptyProtoList.EMPTY;
        // listH shares the same empty list instance as listG rather than getting a separate one.
        listH = listG;
        mapI = DefaultManagedTask.EMPTY;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Codes 3..7 build the message info, a new instance, a builder, the default instance and the parser.
    @Override
    public final Object dynamicMethod(int which) {
        switch (which - 1) {
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", ValueVerifier.INSTANCE, "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                // Code 4 returns a fresh instance on each call, unlike code 6, which returns the
                // shared default.
                return new ProtoMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage.parserFor(ProtoMessage.class);
            // Any code outside 3 to 7, including 1 and 2, returns null.
            default:
                return null;
        }
    }
}
