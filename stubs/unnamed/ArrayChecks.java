// Stand-in for a renamed Play services / Firebase internal (ArrayChecks); only the members the code calls.
package unnamed;

public class ArrayChecks {
    public static void checkBounds(int a0, long a1, int a2) {
    }
}
