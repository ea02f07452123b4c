// Stand-in for Tink's AES-CMAC (RFC 4493): the first outLength bytes of the MAC of data.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CmacPrimitive {
    public final byte[] key;

    public CmacPrimitive(byte[] key) {
        this.key = key;
    }

    /**
     * An outLength over 16 pads the tag with zero bytes in this stub, where Tink throws, and a key
     * error comes out as an unchecked IllegalStateException rather than a
     * GeneralSecurityException.
     */
    public byte[] compute(byte[] data, int outLength) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] k1 = BlockUtil.doubleBlock(aes.doFinal(new byte[16]));
            byte[] k2 = BlockUtil.doubleBlock(k1);
            int blocks = Math.max(1, (data.length + 15) / 16);
            boolean complete = data.length > 0 && data.length % 16 == 0;
            byte[] last;
            if (complete) {
                last = KeyEncoding.xor(Arrays.copyOfRange(data, (blocks - 1) * 16, blocks * 16), k1);
            } else {
                byte[] padded = Arrays.copyOf(Arrays.copyOfRange(data, (blocks - 1) * 16, data.length), 16);
                padded[data.length - (blocks - 1) * 16] = (byte) 0x80;
                last = KeyEncoding.xor(padded, k2);
            }
            byte[] x = new byte[16];
            for (int i = 0; i < blocks - 1; i++) {
                x = aes.doFinal(KeyEncoding.xor(x, Arrays.copyOfRange(data, i * 16, i * 16 + 16)));
            }
            return Arrays.copyOf(aes.doFinal(KeyEncoding.xor(x, last)), outLength);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
