/*
 * Builds the encrypting and decrypting ChaCha20-Poly1305 ciphers from one key, and refuses to
 * build them when FipsChecker does not allow them.
 */
package unnamed;

public final class ChaCha20Poly1305Factory extends AeadFactory {
    public final byte variant;

    public ChaCha20Poly1305Factory(byte variant, byte[] key) {
        this.variant = variant;
        if (!FipsChecker.isAllowed(1)) {
            ErrorLogger.log("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
        // variant is already assigned at this point because createCipher switches on it. The
        // encrypter is built with counter 1 and the decrypter with 0.
        this.encrypter = createCipher(key, 1);
        this.decrypter = createCipher(key, 0);
    }

    @Override
    public final ChaCha20Poly1305Cipher createCipher(byte[] key, int counter) {
        switch (this.variant) {
            case 0:
                return new ChaCha20Poly1305Cipher(key, counter, (byte) 0);
            default:
                return new ChaCha20Poly1305Cipher(key, counter, (byte) 1);
        }
    }
}
