// Stand-in for the crypto library's protobuf enum of ciphertext prefixes (TINK, LEGACY, RAW,
// CRUNCHY), with their proto numbers. KeyFormat is its other name; the constants are KeyFormat.
package unnamed;

public class OutputPrefixType {
    public static final KeyFormat UNKNOWN_PREFIX = new KeyFormat("UNKNOWN_PREFIX", 0);
    public static final KeyFormat TINK = new KeyFormat("TINK", 1);
    public static final KeyFormat LEGACY = new KeyFormat("LEGACY", 2);
    public static final KeyFormat RAW = new KeyFormat("RAW", 3);
    public static final KeyFormat CRUNCHY = new KeyFormat("CRUNCHY", 4);

    public final String name;
    public final int number;

    public OutputPrefixType(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return name;
    }
}
