package unnamed;

public final class ExperimentFlags {

    /**
     * Built once when the class loads, from the key string, with false as default.
     */
    public static final BooleanPreference flag = FlagsSource.factory.addFlagLazy("45771870", false);

    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();

    /** The phenotype supplier of this flag set: get() hands out the flag set. */
    public static final java.util.function.Supplier<Object> supplier = ExperimentFlags::new;
}
