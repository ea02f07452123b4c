// Stand-in for the measurement SDK's install referrer reader: the measurement app whose logger and service client
// the referrer connection uses.
package unnamed;

public class ReferrerOwner {
    public final AppMeasurementApp app;

    public ReferrerOwner(AppMeasurementApp app) {
        this.app = app;
    }
}
