/*
 * Chooses a ByteSource coder from the ordinal of a ThreadSafetyMode, and gives the two new coders
 * FeatureFlags.defaultKind as their flags.
 */
package unnamed;

/**
 * ByteSource coders.
 */
public abstract class CoderFactory {

    public static kotlin.Lazy createCoder(
            ThreadSafetyMode threadSafetyMode, ByteSource source) {
        FeatureFlags defaultKind = FeatureFlags.defaultKind;
        int ordinal = threadSafetyMode.ordinal();
        // Ordinal 0 gives a LazyPreferences, 1 a StructCoder and 2 a RecordCoder; any other
        // ordinal calls Assert.fail and then returns null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    RecordCoder recordCoder = new RecordCoder();
                    recordCoder.source = source;
                    recordCoder.flags = defaultKind;
                    return recordCoder;
                }
                Assert.fail();
                return null;
            }
            StructCoder structCoder = new StructCoder();
            structCoder.source = source;
            structCoder.flags = defaultKind;
            return structCoder;
        }
        return new LazyPreferences(source);
    }

    /**
     * Always returns a LazyPreferences, as ordinal 0 of createCoder does.
     */
    public static LazyPreferences createStreamCoder(ByteSource source) {
        return new LazyPreferences(source);
    }
}
