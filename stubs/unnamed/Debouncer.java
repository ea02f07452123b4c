// Stand-in for a renamed library debouncer: the interval (ms) within which repeated events count as one.
package unnamed;

public final class Debouncer {
    public final long intervalMillis;

    public Debouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
