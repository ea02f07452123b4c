package unnamed;

public abstract class BooleanFlags {

    /**
     * Static, so there is one value for the whole class; it starts as null.
     */
    public static Boolean cachedValue;
}
