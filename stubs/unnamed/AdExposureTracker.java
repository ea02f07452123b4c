// Stand-in for a renamed Play services / Firebase internal (AdExposureTracker); only the members the code calls.
package unnamed;

public class AdExposureTracker {
    public final java.util.HashMap<String, Long> startTimes = new java.util.HashMap<>();
    public final java.util.HashMap<String, Long> exposureTimes = new java.util.HashMap<>();

    public void beginExposure(long time, String adUnitId) {
        startTimes.put(adUnitId, time);
    }
    // Adds the time since the unit's exposure began to its total.
    public void endExposure(long time, String adUnitId) {
        Long start = startTimes.remove(adUnitId);
        if (start != null) {
            Long total = exposureTimes.get(adUnitId);
            exposureTimes.put(adUnitId, (total == null ? 0L : total) + (time - start));
        }
    }
}
