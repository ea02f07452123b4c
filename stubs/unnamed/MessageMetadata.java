// Stand-in for an In-App Messaging campaign's metadata (renamed): its id and name.
package unnamed;

public class MessageMetadata {
    public String campaignId;
    public String campaignName;
}
