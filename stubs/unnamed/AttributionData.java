// Stand-in for the Facebook SDK's attribution identifiers: the advertising id and whether the user limits tracking.
package unnamed;

public class AttributionData {
    public final String advertiserId;
    public final boolean trackingLimited;

    public AttributionData(String advertiserId, boolean trackingLimited) {
        this.advertiserId = advertiserId;
        this.trackingLimited = trackingLimited;
    }
}
