// Stand-in for MeasurementConfig (renamed library class).
package unnamed;

public class MeasurementConfig {
}
