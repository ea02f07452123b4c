// Stand-in for a renamed library class that ActionDispatcher5, AesCtrHmacAeadProtoSerialization, BindableStatement use.
package unnamed;

public class Preconditions {

    public static void fail(String p0) {
    }

    public static void reportError(String p0) {
    }

    public static void require(String p0) {
    }

    public static void illegalArgument(String p0) {
    }

    public static void checkLength(long p0) {
    }

    public static void reportInvalid() {
    }

    public static void report(String p0) {
    }

    public static void utf8LengthOverflow(long p0) {
    }

    public Preconditions(byte p0) {
    }
}
