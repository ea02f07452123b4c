package unnamed;

public class CampaignList {
    // When the fetched campaigns go stale (epoch milliseconds; 0 when the response named no time).
    public long expirationTime;

    public long getExpirationTime() {
        return expirationTime;
    }
}
