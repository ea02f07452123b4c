// Stand-in for the measurement SDK's logger: one log channel per level.
package unnamed;

public class MeasurementLogger {
    public final LogChannel error = new LogChannel();
    public final LogChannel verbose = new LogChannel();

    public MeasurementLogger() {
        error.priority = android.util.Log.ERROR;
        verbose.priority = android.util.Log.VERBOSE;
    }
}
