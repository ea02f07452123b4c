// Stand-in for Firebase In-App Messaging's triggered message (its campaign).
package unnamed;

public class ImpressionInfo {
    public Campaign campaign = new Campaign();

    public static class Campaign {
        public boolean testMessage;
        public String campaignId;
    }
}
