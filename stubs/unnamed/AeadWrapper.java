// Stand-in for a renamed library internal (AeadWrapper); only the members the code calls.
package unnamed;

public class AeadWrapper {
    public byte[] encrypt(byte[] a0, byte[] a1) {
        return null;
    }
}
