// Another name of the measurement SDK's logger (AppLogger).
package unnamed;

public class MeasurementLogger extends AppLogger {
}
