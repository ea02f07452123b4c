// Stand-in for an In-App Messaging message (renamed): its campaign metadata.
package unnamed;

public class InAppMessage {
    public MessageMetadata metadata;
}
