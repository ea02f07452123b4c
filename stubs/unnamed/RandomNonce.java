// Stand-in for a renamed Play services / Firebase internal (RandomNonce); only the members the code calls.
package unnamed;

public class RandomNonce {
    public static String generate() {
        return java.util.UUID.randomUUID().toString();
    }
}
