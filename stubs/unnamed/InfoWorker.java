// Stand-in for the tag manager's advertising ID worker (renamed): while the provider is active it fetches the info,
// wakes the callers waiting on the provider, then sleeps until woken or for the refresh interval.
package unnamed;

public final class InfoWorker implements Runnable {
    public static final long REFRESH_MILLIS = 900_000L;

    public final AdvertisingIdProvider provider;
    public final byte kind;

    public InfoWorker(AdvertisingIdProvider provider, byte kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (provider.active) {
            com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info = provider.infoCallback.fetch();
            if (info != null) {
                provider.advertisingInfo = info;
                provider.lastFetchTime = System.currentTimeMillis();
            }
            synchronized (provider) {
                provider.notifyAll();
            }
            try {
                synchronized (provider.waitLock) {
                    provider.waitLock.wait(REFRESH_MILLIS);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
