// Stand-in for a renamed Play services / Firebase internal (EnumOrdinals); only the members the code calls.
package unnamed;

public class EnumOrdinals {
    // Int enum values are numbered from 1; their ordinal is one less.
    public static int ordinalOf(int value) {
        if (value < 1) {
            throw new IllegalArgumentException("No enum value " + value);
        }
        return value - 1;
    }
}
