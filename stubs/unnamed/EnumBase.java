// Stand-in for the renamed key-size check of the crypto library: AES keys are 16 or 32 bytes.
package unnamed;

public class EnumBase {
    public static void checkLength(int length) {
        if (length != 16 && length != 32) {
            throw new IllegalArgumentException("invalid key size " + length + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
