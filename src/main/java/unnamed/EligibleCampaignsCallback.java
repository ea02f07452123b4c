/*
 * Keeps a CampaignManager's cached campaign list current, and decides whether a cached list is
 * still fresh.
 */
package unnamed;

import java.io.File;

public final class EligibleCampaignsCallback implements ResultFunction, ObjectFilter {
    public final CampaignManager owner;
    public final byte kind;
    public EligibleCampaignsCallback(CampaignManager owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object input) {
        // Kind 0 stores the delivered list as the cache. Any other kind treats the input as an
        // error and clears the cache, so the error value itself is not used.
        switch(this.kind) {
        case 0:
            this.owner.cachedCampaigns = (CampaignList)input;
            return;
        default:
            Throwable error = (Throwable)input;
            this.owner.cachedCampaigns = null;
        }
    }

    @Override
    public final boolean test(Object input) {
        // Returns true while the cache is usable. For example, with no expiration and a file
        // modified at T, a check at T + 90,000,000 ms returns false, since that is past T +
        // 86,400,000. With neither an expiration nor a file, the result is true.
        CampaignList campaigns = (CampaignList)input;
        CampaignManager manager = this.owner;
        manager.getClass();
        long expiration = campaigns.getExpirationTime();
        manager.clock.getClass();
        long now = System.currentTimeMillis();
        File cacheFile = new File(manager.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // Stale once the expiration has passed, or, without one, a day after the cache file was written
        if (expiration != 0L ? now >= expiration : cacheFile.exists() && now >= cacheFile.lastModified() + 86400000L) {
            return false;
        }
        return true;
    }
}
