// Stand-in for the renamed duration factory of the Kotlin runtime: an amount of a unit, as milliseconds.
package unnamed;

public final class TimeSpans {
    private TimeSpans() {
    }

    public static long of(long amount, TimeSpanUnit unit) {
        return unit.timeUnit.toMillis(amount);
    }
}
