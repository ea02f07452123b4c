/*
 * Computes authentication tags and puts a key's output prefix in front of them. encrypt runs the
 * tag function over the input, first appending one zero byte when the key variant is LEGACY, and
 * returns the nonce followed by the tag. Two constructors build the tag function from HMAC or CMAC
 * key data. The third wraps a given engine with an empty prefix and nonce.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * External calculation of authentication tag.
 */
public final class HmacEncryptor implements Cipher2 {
    public static final byte[] PAD = new byte[]{0};
    public final byte[] prefix;
    public final TagFunction cipher;
    public final int tagLength;
    public final byte[] nonce;

    public HmacEncryptor(HmacKeyData key) {

        final HmacSettings params = key.parameters;

        // The hash type's string form is appended to "HMAC" to name the algorithm handed to
        // DelegatingHandler.
        String mac = String.valueOf(params.hashType);

        byte[] keyValue = ((ByteStrings) key.secret.value).toByteArray();
        final SecretKeySpec keySpec = new SecretKeySpec(keyValue, "HMAC");
        cipher = new DelegatingHandler("HMAC" + mac, keySpec);
        tagLength = params.tagSize;
        nonce = key.outputPrefix.toByteArray();
        // Only LEGACY keys get the trailing zero byte; every other variant tags the input
        // unchanged.
        if (params.variant != PrefixType.LEGACY) {
            prefix = new byte[]{};
        } else {
            prefix = Arrays.copyOf(PAD, PAD.length);
        }
    }

    public HmacEncryptor(CmacKeyData key) {

		final xta params = key.parameters;

		this.cipher = CmacTagFunctions.wrap(CmacKeySpec.create(CmacVariant.from(params.a), key.keyBytes));
		this.tagLength = params.b;
		this.nonce = key.outputPrefix.toByteArray();
		// Same rule as for HMAC keys: only NameKey.LEGACY adds the zero byte.
		if (params.c != NameKey.LEGACY) {
			this.prefix = new byte[] {};
		} else {
			this.prefix = Arrays.copyOf(PAD, PAD.length);
		}
	}

    public HmacEncryptor(DelegatingHandler engine, final int ivSize) throws InvalidAlgorithmParameterException {
        // Computes one tag up front to check the tag length.
        nonce = new byte[0];
        prefix = new byte[0];
        this.cipher = engine;
        this.tagLength = ivSize;
        // The tag from this call is thrown away.
        engine.computeTag(new byte[0], ivSize);
    }

    public final byte[] encrypt(final byte[] plaintext)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // Example: with a LEGACY key and 5 bytes of plaintext, the tag is taken over 6 bytes, the
        // plaintext then 0x00.
        byte[] c = prefix.length > 0 ? cipher.computeTag(KeyEncoding.concat(plaintext, prefix), tagLength) : cipher.computeTag(plaintext, tagLength);
        // The output length is the output prefix length plus the length of the tag that computeTag
        // returns.
        return KeyEncoding.concat(nonce, c);
    }
}
