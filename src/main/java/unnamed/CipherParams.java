/*
 * Builds javax.crypto parameters for AES: a GCM spec with a 128-bit tag over a slice of a byte
 * array, and an AES SecretKeySpec whose length EnumBase.checkLength checks first.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherParams {
    public static final TaggedFactory DEFAULT = new TaggedFactory((byte) 23);

    public static GCMParameterSpec createGcmSpec(byte[] bytes, int offset, int length) {
        Charset charset = ByteUtils2.UTF_8;
        Objects.equals(System.getProperty("java.vendor"), "The Android Project");
        return new GCMParameterSpec(128, bytes, offset, length);
    }

    public static SecretKeySpec createAesKey(byte[] keyBytes) {
        EnumBase.checkLength(keyBytes.length);
        return new SecretKeySpec(keyBytes, "AES");
    }
}
