/*
 * Binder ServiceConnection whose behaviour depends on which constructor built it, recorded in
 * kind. With the no-argument constructor (kind 0), onServiceConnected queues the binder, and
 * waitForBinder hands it to the first caller, waiting up to ten seconds. With a ReferrerClient and
 * listener (kind 1), connect and disconnect update the client's service and state and then notify
 * the listener. With a ReferrerOwner (kind 2), a connect wraps the binder and posts a
 * ReferrerServiceCallback to the owner app's serviceClient, and connects, disconnects and failures
 * are logged through the app logger.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallReferrerConnection implements ServiceConnection {
    /**
     * Set to 0, 1 or 2 by the constructor; it picks the branch in both callbacks and decides how
     * primary and secondary are cast.
     */
    public final byte kind;
    public final Object secondary;
    public final Object primary;

    /**
     * Kind 1: primary is the client whose service and state the callbacks update, and secondary is
     * the listener they notify.
     */
    public InstallReferrerConnection(ReferrerClient client, InstallReferrerStateListener listener) {
        this.kind = (byte) 1;
        this.primary = client;
        this.secondary = listener;
    }

    /**
     * Kind 2: a null owner fails here at construction rather than later inside a callback; name is
     * kept in secondary.
     */
    public InstallReferrerConnection(ReferrerOwner owner, String name) {
        this.kind = (byte) 2;
        Objects.requireNonNull(owner);
        this.primary = owner;
        this.secondary = name;
    }

    private final void onComponentEvent(ComponentName componentName) {
    }

    /**
     * Kind 0: secondary is a one-shot flag, and primary is a deque that carries the binder from
     * onServiceConnected to waitForBinder.
     */
    public InstallReferrerConnection() {
        this.kind = (byte) 0;
        this.secondary = new AtomicBoolean(false);
        this.primary = new LinkedBlockingDeque();
    }

    /**
     * Only valid on a kind-0 instance, because it casts secondary and primary to the kind-0 types;
     * it can block for up to 10,000 ms.
     */
    public final IBinder waitForBinder() throws InterruptedException, TimeoutException {
        // The flag flips only once, so only the first call polls; any later call logs and returns
        // null instead of waiting.
        if (((AtomicBoolean) this.secondary).compareAndSet(false, true)) {
            IBinder binder = (IBinder) ((LinkedBlockingDeque) this.primary).poll(10000L, TimeUnit.MILLISECONDS);
            // poll returns null when the wait runs out with nothing queued, and that becomes a
            // TimeoutException.
            if (binder == null) {
                throw new TimeoutException("Timed out waiting for the advertising ID service");
            }
            return binder;
        }
        Logger2.logFailure("Binder already consumed");
        return null;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        byte kind = this.kind;
        Object target = this.primary;
        switch (kind) {
            case 0:
                // A null binder is not queued, so a caller waiting in waitForBinder ends in its
                // timeout.
                if (iBinder != null) {
                    try {
                        ((LinkedBlockingDeque) target).put(iBinder);
                        return;
                    } catch (InterruptedException e) {
                        AppConfig appConfig = AppConfig.INSTANCE;
                        return;
                    }
                }
                return;
            case 1:
                Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
                ReferrerClient client = (ReferrerClient) target;
                int code = ReferrerConstants.code;
                AdIdService service = null;
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // queryLocalInterface returns the service object directly when it lives in
                    // this process; otherwise the binder is wrapped in a RemoteServiceProxy3 for
                    // the same descriptor. A null binder leaves service null.
                    service = localInterface instanceof AdIdService ? (AdIdService) localInterface : new RemoteServiceProxy3(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", (byte) 5);
                }
                // The client's service and state are set before the listener is called, so both
                // are already in place when it runs.
                client.service = service;
                client.state = 2;
                ((InstallReferrerStateListener) this.secondary).onInstallReferrerSetupFinished(0);
                return;
            // Kind 2, along with any other kind value, which no constructor sets.
            default:
                ReferrerOwner owner = (ReferrerOwner) target;
                if (iBinder != null) {
                    try {
                        int adIdCode = AdIdConstants.code;
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                        AdIdService adIdService = localInterface instanceof AdIdService ? (AdIdService) localInterface : new RemoteServiceProxy3(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", (byte) 5);
                        AppMeasurementApp app = owner.app;
                        AppLogger logger = app.logger;
                        AppMeasurementApp.requireInitialized(logger);
                        logger.verbose.log("Install Referrer Service connected");
                        ServiceClient serviceClient = app.serviceClient;
                        AppMeasurementApp.requireInitialized(serviceClient);
                        // The referrer call is not made here; it is posted to the app's
                        // serviceClient as a ReferrerServiceCallback that carries this connection
                        // and the wrapped service.
                        serviceClient.post(new ReferrerServiceCallback(this, adIdService, this));
                        return;
                    } catch (RuntimeException e2) {
                        AppLogger logger = owner.app.logger;
                        AppMeasurementApp.requireInitialized(logger);
                        logger.error.log(e2, "Exception occurred while calling Install Referrer API");
                        return;
                    }
                }
                // Reached only when the binder is null; the error is logged and nothing is posted.
                AppLogger logger = owner.app.logger;
                AppMeasurementApp.requireInitialized(logger);
                logger.error.log("Install Referrer connection returned with null binder");
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        byte kind = this.kind;
        Object target = this.primary;
        switch (kind) {
            // Kind 0 ignores disconnection, and a binder that is already queued stays available to
            // waitForBinder.
            case 0:
                return;
            // The client's service is cleared and its state reset to 0 before the listener is
            // notified, so the listener sees a client with no service.
            case 1:
                Log.isLoggable("InstallReferrerClient", Log.WARN);
                ReferrerClient client = (ReferrerClient) target;
                client.service = null;
                client.state = 0;
                ((InstallReferrerStateListener) this.secondary).onInstallReferrerServiceDisconnected();
                return;
            default:
                AppLogger logger = ((ReferrerOwner) target).app.logger;
                AppMeasurementApp.requireInitialized(logger);
                logger.verbose.log("Install Referrer Service disconnected");
                return;
        }
    }
}
