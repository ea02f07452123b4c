/*
 * Pairs a name with a code stored as 16 bits and prints both; for example, name OPEN with code 26
 * prints as OPEN(0x001a).
 */
package unnamed;

public abstract class NamedCode {
    public final short code;
    public final String name;

    public NamedCode(String name, int code) {
        this.name = name;
        this.code = (short) code;
    }

    @Override
    public final String toString() {
        String str = this.name;
        short s = this.code;
        return String.format("%s(0x%04x)", str, Integer.valueOf(s));
    }
}
