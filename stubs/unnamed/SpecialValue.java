// Stand-in for the special values of the tag manager's script engine: undefined, null, and the two
// control-flow markers that may never be passed to an operation as arguments.
package unnamed;

public final class SpecialValue extends Value {
    public static final SpecialValue UNDEFINED = new SpecialValue("undefined");
    /** The script's null. */
    public static final SpecialValue h = new SpecialValue("null");
    /** Control-flow marker (break). */
    public static final SpecialValue RESERVED = new SpecialValue("break");
    /** Control-flow marker (continue). */
    public static final SpecialValue SENTINEL = new SpecialValue("continue");

    public final String name;

    private SpecialValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
