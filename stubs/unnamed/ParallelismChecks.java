// Stand-in for a renamed Play services / Firebase internal (ParallelismChecks); only the members the code calls.
package unnamed;

public class ParallelismChecks {
    public static void check(int a0) {
    }
}
