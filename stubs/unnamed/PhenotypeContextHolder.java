// Stand-in for the holder of the Play services phenotype context: the context provider and its lock.
package unnamed;

public final class PhenotypeContextHolder {
    public static Object provider;
    public static final Object lock = new Object();
}
