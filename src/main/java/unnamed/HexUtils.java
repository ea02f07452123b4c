/*
 * Converts between bytes and hex strings and chooses a nullable converter. toHexString writes two
 * uppercase digits per byte, and fromHexString reads digit pairs back into bytes. wrapIfNeeded
 * returns the converter itself when its schema is already nullable, and otherwise wraps it in a
 * NullableConverter.
 */
package unnamed;

import java.util.Locale;

public abstract class HexUtils {
    // The image cache's key digits: lowercase hex, and a shared buffer for one SHA-256 digest
    // (32 bytes, 64 chars), used under its own lock.
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] SHA_256_CHARS = new char[64];

    public static final ValueConverter wrapIfNeeded(ValueConverter converter) {
        return converter.schema().isNullable() ? converter : new NullableConverter(converter);
    }

    public static String toHexString(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            // A byte below 0x10 gives one hex digit, so a leading zero is added: 0x0A becomes "0"
            // + "a", and that turns into "0A" after uppercasing. Negative bytes are masked with
            // 0xFF, so -1 gives "FF".
            if ((b & 0xF0) == 0) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b & 0xFF));
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    public static byte[] fromHexString(String str) {
        int length = str.length();
        // Each byte needs two characters, so an odd length is reported through
        // Preconditions.illegalArgument.
        if (length % 2 == 0) {
            byte[] bArr = new byte[length / 2];

            for (int i = 0; i < length; i += 2) {
                int digit = Character.digit(str.charAt(i), 16);
                int digit2 = Character.digit(str.charAt(i + 1), 16);
                if (digit != -1 && digit2 != -1) {
                    // The high digit is shifted by four bits: "1f" gives (1 << 4) + 15 = 31.
                    bArr[i / 2] = (byte) ((digit << 4) + digit2);
                } else {
                    // Character.digit returns -1 for any non-hex character, in either position of
                    // the pair.
                    Preconditions.illegalArgument("purported base16 string has illegal char");
                    return null;
                }
            }
            return bArr;
        } else {
            Preconditions.illegalArgument("purported base16 string has odd number of characters");
            return null;
        }
    }
    
}
