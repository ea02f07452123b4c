// Stand-in for the renamed marker objects of the lock-free lists: EMPTY, and numbered sentinels from SentinelFactory.
package unnamed;

public final class Sentinel {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "EMPTY";
        }
    };

    public final int value;

    Sentinel(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Sentinel(" + value + ")";
    }
}
