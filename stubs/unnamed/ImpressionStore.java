// Stand-in for Firebase In-App Messaging's impression storage client: the storage and the impressions last written.
package unnamed;

public class ImpressionStore {
    public ProtoStorage storage = new ProtoStorage();
    public ImpressionList cachedImpressions;
}
