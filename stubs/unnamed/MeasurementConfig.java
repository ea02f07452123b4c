// Stand-in for the renamed library class MeasurementConfig, with the members that its callers use.
package unnamed;

public final class MeasurementConfig {
}
