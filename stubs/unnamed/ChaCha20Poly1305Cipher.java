// Stand-in for Tink's ChaCha20 (variant 0) and XChaCha20 (variant 1) stream ciphers (renamed): a 256-bit key and the
// initial block counter, held for the AEAD that is built on them.
package unnamed;

import java.util.Arrays;

public final class ChaCha20Poly1305Cipher {
    public final byte[] key;
    public final int initialCounter;
    public final byte variant;

    public ChaCha20Poly1305Cipher(byte[] key, int initialCounter, byte variant) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        this.key = Arrays.copyOf(key, key.length);
        this.initialCounter = initialCounter;
        this.variant = variant;
    }
}
