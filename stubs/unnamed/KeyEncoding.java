// Stand-in for a renamed library internal (KeyEncoding); only the members the code calls.
package unnamed;

public class KeyEncoding {
    public static Object concat(byte[] a0, byte[] a1) {
        return null;
    }
}
