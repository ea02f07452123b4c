// Stand-in for Tink's AES-SIV: the key's first half is the S2V (CMAC) key, the second half the CTR key; the output
// prefix goes before each ciphertext.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;

public class SivCipher {
    public static final ThreadLocal<Cipher> CIPHER = ThreadLocal.withInitial(() -> {
        try {
            return Cipher.getInstance("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    });
    // S2V starts from the CMAC of a zero block; with no input at all it is the CMAC of the block "one".
    public static final byte[] INITIAL_BLOCK = new byte[16];
    public static final byte[] NO_INPUT_BLOCK = oneBlock();

    public final byte[] outputPrefix;
    public final byte[] ctrKey;
    public final CmacPrimitive cmac;

    public SivCipher(byte[] key, ByteStrings outputPrefix) {
        int half = key.length / 2;
        this.cmac = new CmacPrimitive(Arrays.copyOf(key, half));
        this.ctrKey = Arrays.copyOfRange(key, half, key.length);
        this.outputPrefix = outputPrefix.toByteArray();
    }

    private static byte[] oneBlock() {
        byte[] block = new byte[16];
        block[15] = 1;
        return block;
    }
}
