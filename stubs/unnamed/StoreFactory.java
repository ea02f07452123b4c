// Stand-in for a renamed Play services / Firebase internal (StoreFactory); only the members the code calls.
package unnamed;

public class StoreFactory {
    public static ExecutorHolder create(DbHandle a0) {
        return null;
    }
}
