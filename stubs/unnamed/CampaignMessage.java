// Stand-in for an In-App Messaging campaign message: whether it was sent to test devices only.
package unnamed;

public class CampaignMessage {
    public boolean testMessage;

    public boolean isTestMessage() {
        return testMessage;
    }
}
