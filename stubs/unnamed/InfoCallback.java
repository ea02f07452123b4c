// Stand-in for the tag manager's advertising ID fetcher (renamed): asks the ads identifier client for the
// provider's context; a failed look-up gives no info.
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class InfoCallback {
    public final AdvertisingIdProvider provider;

    public InfoCallback(AdvertisingIdProvider provider) {
        this.provider = provider;
    }

    public AdvertisingIdClient.Info fetch() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(provider.appContext);
        } catch (Exception e) {
            Log.w("AdvertisingIdProvider", "Could not get the advertising ID: " + e.getMessage());
            return null;
        }
    }
}
