// Stand-in for the renamed errors of the generated serializers: a value of a kind they do not handle.
package unnamed;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static IllegalArgumentException unexpectedValue(Object value) {
        return new IllegalArgumentException("Unexpected value: " + value);
    }

    public static IllegalStateException unexpected(Object value) {
        return new IllegalStateException("Unexpected: " + value);
    }
}
