/*
 * Immutable record of a name, a character, a byte code and a position. The three-argument
 * constructor sets position to -1.
 */
package unnamed;

public final class CharSymbol {
    public final String name;
    public final char symbol;
    public final byte code;
    public final int position;

    public CharSymbol(int i, int i2, int i3, String str) {
        this.name = str;
        this.symbol = (char) i;
        // The byte cast keeps only the low 8 bits, so 300 is stored as 44.
        this.code = (byte) i2;
        this.position = i3;
    }

    public CharSymbol(String str, int i, int i2) {
        this.name = str;
        this.symbol = (char) i;
        this.code = (byte) i2;
        this.position = -1;
    }
}
