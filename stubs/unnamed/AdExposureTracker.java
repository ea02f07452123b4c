// Stand-in for a renamed Play services / Firebase internal (AdExposureTracker); only the members the code calls.
package unnamed;

public class AdExposureTracker {
    public void beginExposure(long a0, String a1) {
    }
    public void endExposure(long a0, String a1) {
    }
}
