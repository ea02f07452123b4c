// Stand-in for the barcode library's Codabar tables: the symbology's 20 characters and, for each, its pattern of
// seven elements (bars and spaces alternating, 1 wide, 0 narrow), read from the most significant bit.
package unnamed;

public final class CodabarTables {
    public static final char[] alphabet = "0123456789-$:/.+ABCD".toCharArray();
    public static final int[] encodings = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01a, 0x029, 0x00b, 0x00e};

    public static boolean contains(char[] chars, char c) {
        if (chars != null) {
            for (char each : chars) if (each == c) return true;
        }
        return false;
    }
}
