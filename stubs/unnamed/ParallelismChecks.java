// Stand-in for a renamed Play services / Firebase internal (ParallelismChecks); only the members the code calls.
package unnamed;

public class ParallelismChecks {
    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
