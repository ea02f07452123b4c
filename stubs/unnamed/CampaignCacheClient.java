// Stand-in for Firebase In-App Messaging's campaign cache client: the campaigns last fetched.
package unnamed;

public class CampaignCacheClient {
    public CampaignList campaigns;
}
