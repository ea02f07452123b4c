// Stand-in for a renamed library class that MultiTypeHolder uses.
package unnamed;

public class Rethrower {
    public static void rethrow(Throwable p0) {
    }
}
