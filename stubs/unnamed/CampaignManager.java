// Stand-in for Firebase In-App Messaging's campaign cache: the campaigns last fetched (none here: there is no
// server), the clock and the application whose files hold the cache.
package unnamed;

import android.app.Application;

public class CampaignManager {
    public CampaignList cachedCampaigns;
    public final Object clock;
    public final Application application;

    public CampaignManager(Application application, Object clock) {
        this.application = application;
        this.clock = clock;
    }
}
