/*
 * Holds one shared Sentinel created by SentinelFactory for 0.
 */
package unnamed;

public abstract class Sentinels2 {
    public static final Sentinel zero = SentinelFactory.create(0);
}
