/*
 * Immutable pair of a microsecond time and a position, compared by value.
 */
package unnamed;

public final class TimePosition {

    public static final TimePosition ZERO = new TimePosition(0L, 0L);

    public TimePosition(long argTimeUs, long argPosition) {
        this.timeUs = argTimeUs;
        this.position = argPosition;
    }

    public final long timeUs;

    public final long position;

    @Override
    public final boolean equals(Object defaultVersion) {
        if (this == defaultVersion) {
            return true;
        } else if (defaultVersion == null || defaultVersion.getClass() != TimePosition.class) {
            return false;
        } else {
            TimePosition that = (TimePosition) defaultVersion;
            return (this.timeUs == that.timeUs && this.position == that.position);
        }
    }

    @Override
    public final int hashCode() {
        // Each long is cut down to int before the two are combined; for example, timeUs 1 and
        // position 2 hash to 33. Values that differ only in their high 32 bits collide.
        return (int) this.timeUs * 31 + (int) this.position;
    }

    @Override
    public final String toString() {
        // Produces text such as "[timeUs=5, position=7]".
        return ((("[timeUs=") + this.timeUs) + (", position=") + this.position) + ("]");
    }
}
