/*
 * Mutable throttle fields plus a lock object; the rate defaults to 60.0.
 */
package unnamed;

public final class ThrottleState {
    public long lastRefillTime;
    public final Object lock = new Object();
    public double ratePerMinute = 60.0d;
}
