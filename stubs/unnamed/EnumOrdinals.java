// Stand-in for a renamed Play services / Firebase internal (EnumOrdinals); only the members the code calls.
package unnamed;

public class EnumOrdinals {
    public static int ordinalOf(int a0) {
        return 0;
    }
}
