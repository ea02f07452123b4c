// Stand-in for a renamed Play services / Firebase internal (AdExposureTracker); only the members the code calls.
package unnamed;

public class AdExposureTracker {
}
