// Stand-in for the Realtime Database's hash text of a number: the IEEE 754 bits of the value as 16 hex digits.
package unnamed;

public class NumberFormats {
    public static String format(long value) {
        long bits = Double.doubleToLongBits((double) value);
        StringBuilder sb = new StringBuilder(16);
        for (int i = 7; i >= 0; i--) {
            int b = (int) ((bits >>> (8 * i)) & 0xff);
            sb.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
