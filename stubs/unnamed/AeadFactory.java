// Stand-in for Tink's AEAD factory: AES-CTR-HMAC (encrypt then authenticate) from a key's parts; as the base of the
// stream-cipher AEADs, the two ciphers that a subclass makes from the key (createCipher).
package unnamed;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AeadFactory {
    public static final class EncryptThenAuthenticate {
        public final AesCtrHmacAeadParams params;
        public final byte[] aesKey;
        public final byte[] hmacKey;

        public EncryptThenAuthenticate(AesCtrHmacAeadParams params, byte[] aesKey, byte[] hmacKey) {
            this.params = params;
            this.aesKey = aesKey;
            this.hmacKey = hmacKey;
        }

        // ciphertext = iv || AES-CTR body || tag; tag = HMAC(aad || iv || body || bit length of aad).
        public byte[] decrypt(byte[] ciphertext, byte[] aad) throws NoSuchAlgorithmException, InvalidKeyException,
                InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
            if (ciphertext.length < params.ivSize + params.tagSize) {
                throw new BadPaddingException("Decryption failed (ciphertext too short).");
            }
            int bodyEnd = ciphertext.length - params.tagSize;
            Mac mac = Mac.getInstance(params.hashType.macAlgorithm);
            mac.init(new SecretKeySpec(hmacKey, params.hashType.macAlgorithm));
            mac.update(aad);
            mac.update(ciphertext, 0, bodyEnd);
            mac.update(ByteBuffer.allocate(8).putLong(8L * aad.length).array());
            byte[] tag = Arrays.copyOf(mac.doFinal(), params.tagSize);
            if (!MessageDigest.isEqual(tag, Arrays.copyOfRange(ciphertext, bodyEnd, ciphertext.length))) {
                throw new BadPaddingException("invalid MAC");
            }
            Cipher cipher;
            try {
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
            } catch (NoSuchPaddingException e) {
                throw new NoSuchAlgorithmException(e);
            }
            byte[] iv = Arrays.copyOf(Arrays.copyOf(ciphertext, params.ivSize), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(ciphertext, params.ivSize, bodyEnd - params.ivSize);
        }
    }

    public static EncryptThenAuthenticate create(Object key) {
        KeyParts parts = (KeyParts) key;
        return new EncryptThenAuthenticate((AesCtrHmacAeadParams) parts.parameters,
                ((ByteStrings) parts.aesKeyBytes.target).toByteArray(), ((ByteStrings) parts.hmacKeyBytes.target).toByteArray());
    }

    // The stream-cipher AEAD's ciphers: the one that encrypts (block counter 1) and the one that makes the MAC key
    // (block counter 0).
    public Object encrypter;
    public Object decrypter;

    public abstract Object createCipher(byte[] key, int counter);
}
