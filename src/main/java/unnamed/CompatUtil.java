/*
 * Two static helpers. One decides from an int code and the running SDK level whether a code counts
 * as legacy. The other counts a string's UTF-8 bytes without encoding it, falling back to real
 * encoding only on an unpaired surrogate.
 */
package unnamed;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public abstract class CompatUtil {
    public static boolean isLegacyDeviceCode(int code) {
        // Codes 7 and 8 qualify on every SDK level, while 26 and 27 need API 31 or newer and 30
        // needs API 33 or newer. For example, code 30 on API 32 returns false.
        if (code == 8 || code == 7) {
            return true;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31 && (code == 26 || code == 27)) {
            return true;
        }
        return sdk >= 33 && code == 30;
    }

    // Number of bytes the string takes when encoded as UTF-8
    public static int utf8Length(String str) {
        int len = str.length();
        int index = 0;
        // Leading ASCII characters cost one byte each, which len already counts, so they are
        // skipped.
        while (index < len && str.charAt(index) < '\u0080') {
            index++;
        }
        // Starts at one byte per char and adds the extra bytes per char. For example, "é" (U+00E9)
        // gives 0x7F - 0xE9 < 0, whose sign bit adds 1, for 2 bytes.
        int encodedLength = len;
        while (index < len) {
            char ch = str.charAt(index);
            if (ch < '\u0800') {
                // one extra byte for characters from U+0080 to U+07FF
                encodedLength += ((0x7F - ch) >>> 31);
                index++;
            } else {
                int extraLength;
                try {
                    int constant = Utf8Constants.value;
                    int fullLength = str.length();
                    extraLength = 0;
                    for (; index < fullLength; index++) {
                        char next = str.charAt(index);
                        if (next < '\u0800') {
                            extraLength += ((0x7F - next) >>> 31);
                        } else {
                            // Chars from U+0800 up take three bytes. A surrogate pair adds 2 on
                            // its first char and skips the second, giving four bytes for the pair.
                            extraLength += 2;
                            if (next >= '\ud800' && next <= '\udfff') {
                                // a valid surrogate pair forms a code point above U+FFFF
                                if (Character.codePointAt(str, index) < 65536) {
                                    throw new UnpairedSurrogateException("Unpaired surrogate at index " + index + " of " + fullLength);
                                }
                                index++;
                            }
                        }
                    }
                } catch (UnpairedSurrogateException e) {
                    // On an unpaired surrogate the count comes from the JDK encoder instead.
                    return str.getBytes(StandardCharsets.UTF_8).length;
                }
                encodedLength += extraLength;
                // The inner loop has already consumed the rest of the string, so the outer loop
                // ends here.
                break;
            }
        }

        // A total below len only happens when the int sum wrapped. The true size is rebuilt by
        // adding 2^32 and passed to Preconditions.checkLength.
        if (encodedLength >= len) {
            return encodedLength;
        }
        long maxLen = encodedLength + 4294967296L;
        Preconditions.checkLength(maxLen);
        return 0;
    }
}
