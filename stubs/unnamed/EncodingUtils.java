// Stand-in for the character tests and mode look-ahead of ZXing's Data Matrix high-level encoder.
package unnamed;

public final class EncodingUtils {
    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    // 0 ASCII, 1 C40, 2 Text, 4 EDIFACT, 5 Base256: the cheapest encodation for what follows startpos.
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        int digits = 0, upper = 0, lower = 0, other = 0;
        for (int i = startpos; i < msg.length() && i < startpos + 8; i++) {
            char c = msg.charAt(i);
            if (isDigit(c)) digits++;
            else if (c >= 'A' && c <= 'Z') upper++;
            else if (c >= 'a' && c <= 'z') lower++;
            else if (isExtendedAscii(c)) return 5;
            else other++;
        }
        if (digits >= upper + lower + other) return 0;
        if (upper >= lower + other) return 1;
        if (lower >= upper + other) return 2;
        return currentMode;
    }

    // A character that the encodation cannot take.
    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }
}
