// Stand-in for the renamed intrinsics of the Kotlin runtime: null-safe equality, char comparison, and the errors for
// a null or an uninitialized lateinit property.
package unnamed;

public class ObjectEquality {
    protected ObjectEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static void requireEqual(Object actual, Object expected) {
        if (!areEqual(actual, expected)) {
            throw new IllegalArgumentException("Expected " + expected + " but was " + actual);
        }
    }

    public static void throwNull(String name) {
        throw new NullPointerException(name + " must not be null");
    }

    public static void throwUninitializedPropertyAccess(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
