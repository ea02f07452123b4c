// Stand-in for Firebase In-App Messaging's impression of one campaign.
package unnamed;

public class Impression {
    public final String campaignId;
    public final long timestampMillis;

    public Impression(String campaignId, long timestampMillis) {
        this.campaignId = campaignId;
        this.timestampMillis = timestampMillis;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
