// Stand-in for the renamed library's identity hash in hex, for toString texts.
package unnamed;

public final class HashCodes {
    public static String identityHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
