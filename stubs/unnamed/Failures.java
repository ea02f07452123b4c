// Stand-in for the shrunk throw helpers of the libraries (billing, zip, http2, remote config, Kotlin):
// each builds its message and throws.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class Failures {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // The message is prefix + value.
    public static void fail(int value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void unreachable() {
        throw new AssertionError();
    }

    public static void unsupported(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void propagate(IOException cause) {
        throw new UncheckedIOException(cause);
    }

    public static void illegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }
}
