// Stand-in for a renamed Play services / Firebase internal (BatchCache); only the members the code calls.
package unnamed;

public class BatchCache {
    public void removeBatch(int a0) {
    }
}
