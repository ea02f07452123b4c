// Stand-in for a renamed Play services / Firebase internal (MeasurementService); only the members the code calls.
package unnamed;

public class MeasurementService {
    public void getScheduler() {
    }
    public AppMeasurementApp app;
}
