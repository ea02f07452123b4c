package unnamed;

public abstract class BooleanFlags {

    /**
     * Static, so there is one value for the whole class; it starts as null.
     */
    public static Boolean cachedValue;

    /** Reads this set's flags by id and name: with no flag server each keeps its default. */
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** Loads the flag set; read before a flag is read. */
    public static final java.util.function.Supplier<Object> supplier = () -> factory;
}
