// Stand-in for the shrunk throw helpers of the libraries (Kotlin intrinsics, support and camera checks):
// each builds its message and throws.
package unnamed;

import java.util.Iterator;

public final class Errors {

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void failArgument() {
        throw new IllegalArgumentException();
    }

    public static void failEmpty() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // The message is prefix + subject + suffix.
    public static void raise(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    public static RuntimeException unexpectedListener(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected listener left: " + iterator.next());
    }

    public static RuntimeException unsupportedValue(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }
}
