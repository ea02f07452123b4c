// Stand-in for the library's outlined check of a deserialized value: a bad value raises an error naming it.
package unnamed;

public final class ValidationErrors {
    private ValidationErrors() {
    }

    public static void report(int value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
