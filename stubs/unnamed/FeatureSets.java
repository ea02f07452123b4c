// Stand-in for a renamed Play services internal (FeatureSets): the features that the telemetry client asks of the
// service; there is no Play services here to check them, so it names none.
package unnamed;

public class FeatureSets {
    public static final Option[] telemetryFeatures = new Option[0];
}
