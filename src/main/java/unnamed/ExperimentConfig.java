/*
 * A message type with one string field, experimentId_, that registers a shared default instance
 * when the class loads. dynamicMethod maps a request code through Analytics.typeOf: kind 0 yields
 * the byte 1, kind 2 the field layout, kind 3 a new empty instance, kind 4 a builder over the
 * default, kind 5 the default itself, and kind 6 the parser; any other kind throws.
 */
package unnamed;

public final class ExperimentConfig extends Delegate {
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final ExperimentConfig DEFAULT_INSTANCE = new ExperimentConfig();
    private String experimentId_ = "";

    static {
        Delegate.registerDefaultInstance(ExperimentConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (Analytics.typeOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"experimentId_"});
            case 3:
                return new ExperimentConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // The parser is built once: the volatile PARSER is read without a lock, then checked again
        // under the class lock, so concurrent first calls share one SessionVerifier.
        MessageParser parser = PARSER;
        if (parser == null) {
            synchronized (ExperimentConfig.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new SessionVerifier(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
