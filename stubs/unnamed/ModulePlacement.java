// Stand-in for a Data Matrix (ECC 200) module placement: the codewords laid into the data area, one byte per module
// (-1 not yet placed, 0 light, 1 dark), by the standard's "utah" shape and its wrap-around rules.
package unnamed;

import java.util.Arrays;

public class ModulePlacement {
    public final CharSequence codewords;
    public final int numColumns;
    public final int numRows;
    public final byte[] bits;

    public ModulePlacement(CharSequence codewords, int numColumns, int numRows) {
        this.codewords = codewords;
        this.numColumns = numColumns;
        this.numRows = numRows;
        this.bits = new byte[numColumns * numRows];
        Arrays.fill(bits, (byte) -1);
    }

    // Bit 1 is the codeword's most significant bit, bit 8 its least.
    public void setModule(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += numRows;
            col += 4 - ((numRows + 4) % 8);
        }
        if (col < 0) {
            col += numColumns;
            row += 4 - ((numColumns + 4) % 8);
        }
        int v = codewords.charAt(pos) & (1 << (8 - bit));
        bits[row * numColumns + col] = (byte) (v != 0 ? 1 : 0);
    }

    // The standard shape of the eight modules of one codeword, its last module at (row, col).
    public void placeCodeword(int row, int col, int pos) {
        setModule(row - 2, col - 2, pos, 1);
        setModule(row - 2, col - 1, pos, 2);
        setModule(row - 1, col - 2, pos, 3);
        setModule(row - 1, col - 1, pos, 4);
        setModule(row - 1, col, pos, 5);
        setModule(row, col - 2, pos, 6);
        setModule(row, col - 1, pos, 7);
        setModule(row, col, pos, 8);
    }
}
