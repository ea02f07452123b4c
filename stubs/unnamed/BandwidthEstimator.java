// Stand-in for a renamed library class that the code names BandwidthEstimator.
package unnamed;

public class BandwidthEstimator {
}
