/*
 * Holds one shared StringSchema with string types on both sides and an empty default string.
 */
package unnamed;

public abstract class StringPairs {
    public static final StringSchema defaultStringPair;

    static {
        StringType stringType = TypeFactory.STRING;
        defaultStringPair = new StringSchema(stringType, stringType, "");
    }
}
