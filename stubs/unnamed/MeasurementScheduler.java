// Stand-in for a renamed Play services / Firebase internal (MeasurementScheduler); only the members the code calls.
package unnamed;

public class MeasurementScheduler {
    public boolean isWorkerThread() {
        return false;
    }
}
