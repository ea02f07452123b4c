// Stand-in for the QR code library's data mode: its 4-bit indicator and the count field widths for versions 1-9, 10-26 and 27-40.
package unnamed;

public enum Mode {
    TERMINATOR(new int[]{0, 0, 0}, 0x00),
    NUMERIC(new int[]{10, 12, 14}, 0x01),
    ALPHANUMERIC(new int[]{9, 11, 13}, 0x02),
    STRUCTURED_APPEND(new int[]{0, 0, 0}, 0x03),
    BYTE(new int[]{8, 16, 16}, 0x04),
    ECI(new int[]{0, 0, 0}, 0x07),
    KANJI(new int[]{8, 10, 12}, 0x08),
    FNC1_FIRST_POSITION(new int[]{0, 0, 0}, 0x05),
    FNC1_SECOND_POSITION(new int[]{0, 0, 0}, 0x09),
    HANZI(new int[]{8, 10, 12}, 0x0D);

    public final int[] characterCountBits;
    public final int bits;

    Mode(int[] characterCountBits, int bits) {
        this.characterCountBits = characterCountBits;
        this.bits = bits;
    }
}
