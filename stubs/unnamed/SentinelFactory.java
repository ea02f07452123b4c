// Stand-in for the renamed factory of numbered sentinels.
package unnamed;

public final class SentinelFactory {
    private SentinelFactory() {
    }

    public static Sentinel create(int value) {
        return new Sentinel(value);
    }
}
