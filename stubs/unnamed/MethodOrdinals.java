// Stand-in for the outlined ordinal of a message method constant: the shrinker passes constant + 1, so 0 means none.
package unnamed;

public final class MethodOrdinals {
    private MethodOrdinals() {
    }

    public static int ordinalOf(int method) {
        return method - 1;
    }
}
