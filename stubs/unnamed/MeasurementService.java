// Stand-in for a renamed Play services / Firebase internal (MeasurementService); only the members the code calls.
package unnamed;

public class MeasurementService {
    // The measurement app's worker that events are handed to.
    public ServiceClient getScheduler() {
        return app.serviceClient;
    }
    public AppMeasurementApp app;
}
