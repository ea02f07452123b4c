// Stand-in for the renamed duration unit of the Kotlin runtime (DurationUnit).
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeSpanUnit {
    public static final TimeSpanUnit MILLISECONDS = new TimeSpanUnit(TimeUnit.MILLISECONDS);
    public static final TimeSpanUnit SECONDS = new TimeSpanUnit(TimeUnit.SECONDS);
    public static final TimeSpanUnit MINUTES = new TimeSpanUnit(TimeUnit.MINUTES);

    public final TimeUnit timeUnit;

    private TimeSpanUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
