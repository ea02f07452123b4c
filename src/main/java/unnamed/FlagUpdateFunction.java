/*
 * Callback applied to a result, where kind picks one of two behaviours for the held source. Kind 0
 * takes a Throwable for a ConfigFetcher and returns null without rethrowing it. Any other kind
 * persists a FlagSnapshot for a FlagStore, writing CE data and then DE data, each under its own
 * lock, while disk writes are permitted on the calling thread.
 */
package unnamed;

import android.os.StrictMode;

import java.io.IOException;

public final class FlagUpdateFunction implements ApplyFunction {
    public final Object source;
    public final byte kind;

    public FlagUpdateFunction(Object obj, byte kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                ConfigFetcher fetcher = (ConfigFetcher) this.source;
                Throwable error = (Throwable) obj;
                "Failed to commit to updated flags for ".concat(String.valueOf(fetcher.appId));
                return null;
            default:
                FlagStore store = (FlagStore) this.source;
                FlagSnapshot snapshot = (FlagSnapshot) obj;
                // allowThreadDiskWrites returns the previous policy, which the finally block
                // restores even when a write throws.
                StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
                try {
                    synchronized (FlagStore.CE_LOCK) {
                        FlagStore.writeAtomically((String) ((ValueProvider) store.ceFileName).get(), snapshot.getCeData(), "ce-tmp");
                        // The in-memory CE snapshot changes only after its file write succeeds,
                        // still under CE_LOCK.
                        store.ceSnapshot = snapshot.getCeData();
                    }
                    synchronized (FlagStore.DE_LOCK) {
                        FlagStore.writeAtomically((String) ((ValueProvider) store.deFileName).get(), snapshot.getDeData(), "de-tmp");
                        snapshot.getDeData();
                    }
                    return null;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskWrites);
                }
        }
    }
}
