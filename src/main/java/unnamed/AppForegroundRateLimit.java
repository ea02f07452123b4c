/*
 * Value type with no fields: every instance equals every other, all share one fixed hash code, and
 * toString prints a fixed one-per-day limit description.
 */
package unnamed;

public final class AppForegroundRateLimit {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof AppForegroundRateLimit;
    }

    @Override
    public final int hashCode() {
        return -881917692;
    }

    @Override
    public final String toString() {
        return "RateLimit{limiterKey=APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY, limit=1, timeToLiveMillis=86400000}";
    }
}
