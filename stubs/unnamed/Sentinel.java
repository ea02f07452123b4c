// Stand-in for the renamed marker objects of the lock-free lists.
package unnamed;

public final class Sentinel {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "EMPTY";
        }
    };

    private Sentinel() {
    }
}
