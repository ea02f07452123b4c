// Stand-in for a renamed library internal (FieldValueSentinel); only the members the code calls.
package unnamed;

public class FieldValueSentinel {
    public static Object NONE;
}
