/*
 * A flag whose cache key is a fixed trace sampling rate name. instance is a writable static slot.
 */
package unnamed;

public final class TraceSamplingRateFlag
extends BaseFlag {
    public static TraceSamplingRateFlag instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
